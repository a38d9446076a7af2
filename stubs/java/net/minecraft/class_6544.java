// Stand-in for Minecraft's MultiNoiseUtil (intermediary class_6544): noise points and the six-parameter sampler.
package net.minecraft;

public class class_6544 {

    // createNoiseValuePoint: each parameter stored as float x 10000, as the game does
    public static class_6553 method_38116(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new class_6553((long) (temperature * 10000.0F), (long) (humidity * 10000.0F), (long) (continentalness * 10000.0F),
                (long) (erosion * 10000.0F), (long) (depth * 10000.0F), (long) (weirdness * 10000.0F));
    }

    // NoiseValuePoint
    public record class_6553(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
    }

    // MultiNoiseSampler
    public record class_6552(class_6910 temperature, class_6910 humidity, class_6910 continentalness,
                             class_6910 erosion, class_6910 depth, class_6910 weirdness) {

        // Biome (quart) coordinates in, each function sampled at the block
        public class_6553 sample(int x, int y, int z) {
            class_6910.class_6914 pos = new class_6910.class_6914(class_5742.method_33101(x), class_5742.method_33101(y), class_5742.method_33101(z));
            return method_38116((float) temperature.method_40464(pos), (float) humidity.method_40464(pos), (float) continentalness.method_40464(pos),
                    (float) erosion.method_40464(pos), (float) depth.method_40464(pos), (float) weirdness.method_40464(pos));
        }
    }
}
