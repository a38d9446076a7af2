/*
 * Rebuilds Minecraft's climate sample straight from the sampler's six density functions, reached
 * through the DataAccessor mixin, so a caller gets the values the game itself would produce.
 */
package renrenex;

import renrenex.mixin.DataAccessor;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

public class MultiNoiseUtilHelper {

    // What MultiNoiseSampler.sample gives without the mod (WorldPainter cancels it)
    public static class_6544.class_6553 VanillaSample(class_6544.class_6552 noise, int x, int y, int z) {
        // The cast goes through Object because the sampler class only implements DataAccessor once
        // Mixin has applied it, so a direct cast would not compile.
        DataAccessor accessor = (DataAccessor) (Object) noise;
        class_6910.class_6914 pos = new class_6910.class_6914(
                class_5742.method_33101(x), class_5742.method_33101(y), class_5742.method_33101(z));

        // Each density value is narrowed to float and passed in the order temperature, humidity,
        // continentalness, erosion, depth, weirdness.
        return class_6544.method_38116(
                (float) accessor.getTemperature().method_40464(pos),
                (float) accessor.getHumidity().method_40464(pos),
                (float) accessor.getContinentalness().method_40464(pos),
                (float) accessor.getErosion().method_40464(pos),
                (float) accessor.getDepth().method_40464(pos),
                (float) accessor.getWeirdness().method_40464(pos));
    }
}
