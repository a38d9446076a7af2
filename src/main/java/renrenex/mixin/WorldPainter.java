/*
 * Replaces the result of the targeted class's sample method with a point built from six values,
 * where temperature and humidity are blended with values of its own and continentalness, erosion,
 * depth and weirdness pass through unchanged. modifyTemperature reads every sampler through
 * DataAccessor and mixes in customTemperatureCalculation and customHumidityCalculation by a
 * configured weight. Both of those derive a distorted, wave-shifted coordinate set from the shared
 * noiseGenerator, the world seed and RenreNex.CONFIG, pack it into a context, and pass it to a
 * mode looked up by id from generation_mode. customHumidityCalculation calls
 * customTemperatureCalculation itself, so temperature is computed twice per sample.
 */
package renrenex.mixin;

import renrenex.HumidityContext;
import renrenex.HumidityMode;
import renrenex.HumidityModeRegistry;
import renrenex.RenreNex;
import renrenex.NoiseBiomeBandsGenerator;
import renrenex.TemperatureContext;
import renrenex.TemperatureMode;
import renrenex.TemperatureModeRegistry;
import renrenex.WorldSeedHolder;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6544.class_6552.class)
public class WorldPainter {

    /**
     * Runs at the head of sample and is cancellable, so setting the return value below means the
     * original method body never runs for any coordinate.
     */
    @Inject(method = "sample", at = @At("HEAD"), cancellable = true)
    public void modifyTemperature(int x, int y, int z, CallbackInfoReturnable<class_6544.class_6553> cir) {
        // convert block coordinates to biome coordinates
        int biomeX = class_5742.method_33101(x);
        int biomeY = class_5742.method_33101(y);
        int biomeZ = class_5742.method_33101(z);

        // The cast works only because the mixin system applies DataAccessor to the same target
        // class, which exposes the six samplers read below.
        DataAccessor accessor = (DataAccessor) this;

        // noise 3d
        class_6910.class_6914 pos = new class_6910.class_6914(biomeX, biomeY, biomeZ);

        // The config value is a percentage; for example, 75 gives 0.75, so the result is 0.75 ×
        // custom + 0.25 × sampled, 100 uses only the custom value and 0 only the sampled one;
        // values outside 0 to 100 are not clamped and give one negative weight.
        float influence = (float) (RenreNex.CONFIG.natural_temperature_influence / 100.0);
        // temperature & humidity
        float random_t = (float) accessor.getTemperature().method_40464(pos);
        float random_u = (float) accessor.getHumidity().method_40464(pos);
        // The custom calculations receive biome coordinates, not block coordinates, so every
        // distance inside them is in biome units.
        float customTemperature = influence * customTemperatureCalculation(biomeX, biomeY, biomeZ) + (1-influence) * random_t;
        float customHumidity    = influence * customHumidityCalculation(biomeX, biomeY, biomeZ)    + (1-influence) * random_u;

        // continentalness, erosion, depth, and weirdness stay as sampled
        float continentalnessValue = (float) accessor.getContinentalness().method_40464(pos);
        float erosionValue = (float) accessor.getErosion().method_40464(pos);
        float depthValue = (float) accessor.getDepth().method_40464(pos);
        float weirdnessValue = (float) accessor.getWeirdness().method_40464(pos);

        class_6544.class_6553 newNoiseValuePoint = class_6544.method_38116(
                customTemperature,
                customHumidity,
                continentalnessValue,
                erosionValue,
                depthValue,
                weirdnessValue
        );
        // Setting the return value on the cancellable callback is what makes this point the result
        // that callers of sample receive.
        cir.setReturnValue(newNoiseValuePoint);
    }

    /**
     * Built from WorldSeedHolder.getSeed() when the instance is constructed, so the seed must
     * already be set by then; both custom calculations share this generator.
     */
    private final NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());

    /**
     * Returns the value of the mode that generation_mode selects; the arguments are biome
     * coordinates, and y reaches the mode only through the context.
     */
    private float customTemperatureCalculation(int x, int y, int z) {
        class_6910.class_6914 pos = new class_6910.class_6914(x, y, z);

        // Temperature Map
        double random_t = ((DataAccessor) this).getTemperature().method_40464(pos);

        // Keeps the low 20 bits of the seed and divides by their maximum, giving a value in 0 to
        // 1, so phase lies in 0 to 2π; a masked value of 0 gives phase 0 and 0xFFFFF gives 2π.
        double seed = (double) (WorldSeedHolder.getSeed() & 0xFFFFF) / 0xFFFFF;
        double phase = seed * 2.0 * Math.PI;

        double equatorial_distance = RenreNex.CONFIG.equatorial_distance;
        boolean looping_world = RenreNex.CONFIG.looping_world;
        int generation_mode = RenreNex.CONFIG.generation_mode;
        // Equator Offset
        double offset = RenreNex.CONFIG.equator_offset;

        double scale = 6.0;
        double distortionAmplitude = 30.0;
        // Wavyness Compensation / Calculation
        double omega = 0.001;
        // The sampled temperature shifts the base frequency slightly; for example, random_t 0.5
        // gives 0.001 × 1.005 = 0.001005.
        double randomizedOmega = omega * (1 + (random_t * 0.01));
        double waveAmplitude = 30.0;
        double noise = noiseGenerator.getNoise(x, z, scale);

        double magnification = 2.0;
        // The configured value is used unless it is exactly 0, which becomes 0.01 so the division
        // below never divides by zero; the 2.0 start value is replaced on both branches.
        if (RenreNex.CONFIG.wave_magnification != 0.0) {
            magnification = RenreNex.CONFIG.wave_magnification;
        }
        else if (RenreNex.CONFIG.wave_magnification == 0.0) {
            magnification = 0.01;
        }
        // Magnification stretches the wave and raises it: with 4, the frequency goes to a quarter
        // (about 0.00025) and the amplitude from 30 to 120.
        double modulatedOmega = randomizedOmega / magnification;
        double modulatedAmplitude = waveAmplitude * magnification;

        // Equatorial Wavyness / Waviness
        double wave1 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(2.1) * modulatedOmega * x + 1.0 + phase);
        double wave2 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(28.3192026680207) * modulatedOmega * x + phase);
        double wave3 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(3.7) * modulatedOmega * x + phase);
        double wave4 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(1.9) * modulatedOmega * x + phase);
        // Four sines of x with unrelated frequency factors, summed and halved, so the result stays
        // within ±2 × modulatedAmplitude, which is ±120 at the magnification of 2.
        double wave = 0.5 * (wave1 + wave2 + wave3 + wave4);

        // Global Pole Positioning
        double zw = z + noise * distortionAmplitude + wave + offset;
        // Loop Length
        double len = 4.0 * equatorial_distance;
        // Equatorial Positioning
        double mad_z = ((z + offset + noise * distortionAmplitude + wave) % len + len) % len;
        double zp = z + offset;
        // Perodic Shifting
        double complexZ = z + offset + noise * distortionAmplitude + wave;
        // zw and complexZ hold the same sum; radius shifts equatorial_distance by the same noise
        // and wave distortion, without z.
        double radius = equatorial_distance + noise * distortionAmplitude + wave;
        // Calculate Radius
        double r = Math.sqrt((double) x * x + (double) z * z);

        // Square Generation
        double rSquare = Math.max(Math.abs((double) x), Math.abs((double) z));

        // External Randomization Compensation Values
        boolean randomize_underground = RenreNex.CONFIG.randomize_underground;
        double underground_line = RenreNex.CONFIG.randomize_underground_below_y;
        int underground_randomization_type = RenreNex.CONFIG.underground_randomization_type;

        // Extra Data
        double globalTemperatureModifier = RenreNex.CONFIG.global_temperature_modifier_percentage/100.0;
        // The absolute value makes the sign irrelevant: 30 and −30 both give 0.7.
        double globalMitigation = 1.0-Math.abs(RenreNex.CONFIG.global_temperature_mitigation_percentage/100.0);

        double multiplier_f = 1;
        double warmer_f = 0;

        // Only type 1 changes the pair, to 0.75 and 0.25; any other type keeps 1 and 0.
        switch (underground_randomization_type) {
            case 1:
                multiplier_f = 0.75;
                warmer_f = 0.25;
                break;
        }

        // North, Northwesterner, Southwesterner, and South Desert Region Line
        double SavannaStart = 0;
        // Region lines are fractions of equatorial_distance; with 1200, JungleStart is 800 and
        // DesertStart2 is 1600.
        double JungleStart = 0.6666666666666666 * equatorial_distance;
        double DesertStart2 = 1.3333333333333333 * equatorial_distance;

        // Arguments are positional and must stay in the exact order of the TemperatureContext
        // constructor.
        TemperatureContext context = new TemperatureContext(
                zw,
                complexZ,
                equatorial_distance,
                looping_world,
                globalMitigation,
                globalTemperatureModifier,
                random_t,
                multiplier_f,
                warmer_f,
                randomize_underground,
                underground_line,
                y,
                x,
                z,
                mad_z,
                SavannaStart,
                JungleStart,
                DesertStart2,
                zp,
                radius,
                generation_mode,
                r,
                rSquare,
                0.0
        );

        // get the mode id from the current configuration
        String modeId;
        // Paired modes such as 3 and 4 share one id, so any difference between them must come from
        // generation_mode inside the context; this mapping is duplicated in
        // customHumidityCalculation and both copies must be changed together.
        switch (generation_mode) {
            case 1: modeId = "simplified"; break;
            case 2: modeId = "linear"; break;
            case 3:
            case 4: modeId = "circular"; break;
            case 5:
            case 6: modeId = "banded"; break;
            case 7:
            case 8: modeId = "circular6"; break;
            case 9:
            case 10: modeId = "square6"; break;
            // Modes 101 to 105 take their id from the config, so that string must match an id held
            // by TemperatureModeRegistry.
            case 101: modeId = RenreNex.CONFIG.custom_mode_id_1; break;
            case 102: modeId = RenreNex.CONFIG.custom_mode_id_2; break;
            case 103: modeId = RenreNex.CONFIG.custom_mode_id_3; break;
            case 104: modeId = RenreNex.CONFIG.custom_mode_id_4; break;
            case 105: modeId = RenreNex.CONFIG.custom_mode_id_5; break;
            // Mode 0 and any unlisted number both fall back to "default".
            case 0:
            default: modeId = "default"; break;
        }

        // calculate temperature with these data with registered mode
        TemperatureMode mode = TemperatureModeRegistry.get(modeId);
        return (float) mode.calculate(context);
    }

    /**
     * Define custom humidity.
     * @see renrenex.HumidityMode
     */
    private float customHumidityCalculation(int x, int y, int z) {
        // Builds the same distorted coordinates as the temperature calculation, plus a sideways
        // distortion for humidity, and returns the value of the mode selected by generation_mode.
        class_6910.class_6914 pos = new class_6910.class_6914(x, y, z);
        DataAccessor accessor = (DataAccessor) this;

        // Humidity and Temperature Map
        double random_u = accessor.getHumidity().method_40464(pos);
        double random_t = accessor.getTemperature().method_40464(pos);

        double seed = (double) (WorldSeedHolder.getSeed() & 0xFFFFF) / 0xFFFFF;
        double phase = seed * 2.0 * Math.PI;

        // Equatorial Location, Aka DeadZone Start;
        double equatorial_distance = RenreNex.CONFIG.equatorial_distance;
        //Humidity Band Width
        double HumidityBand = RenreNex.CONFIG.humidity_bands_width;
        boolean looping_world = RenreNex.CONFIG.looping_world;
        int generation_mode = RenreNex.CONFIG.generation_mode;

        // Equator Offset
        double offset = RenreNex.CONFIG.equator_offset;
        // Horizontal Offset Humidity
        double Offset_x = RenreNex.CONFIG.humidity_offset;

        double scale = 6.0;
        double distortionAmplitude = 30.0;
        // Wavyness Compensation / Calculation
        double omega = 0.001;
        // Like the temperature path, this uses the temperature sample for the frequency, so mad_z,
        // zw and complexZ match the temperature calculation at the same position.
        double randomizedOmega = omega * (1 + (random_t * 0.01));
        double waveAmplitude = 30.0;
        double noise = noiseGenerator.getNoise(x, z, scale);

        double magnification = 2.0;
        if (RenreNex.CONFIG.wave_magnification != 0.0) {
            magnification = RenreNex.CONFIG.wave_magnification;
        }
        else if (RenreNex.CONFIG.wave_magnification == 0.0) {
            magnification = 0.01;
        }
        double modulatedOmega = randomizedOmega / magnification;
        double modulatedAmplitude = waveAmplitude * magnification;

        // Equatorial Wavyness / Waviness
        double wave1 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(2.1) * modulatedOmega * x + 1.0 + phase);
        double wave2 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(28.3192026680207) * modulatedOmega * x + phase);
        double wave3 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(3.7) * modulatedOmega * x + phase);
        double wave4 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(1.9) * modulatedOmega * x + phase);
        double wave = 0.5 * (wave1 + wave2 + wave3 + wave4);

        // Humidity Wave Division Waviness
        double xomega = omega * (1 + (random_u * 0.01));
        xomega = xomega / magnification;
        double xwave1 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(2.1) * xomega * z + 1.0 + phase);
        double xwave2 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(28.3192026680207) * xomega * z + phase);
        double xwave3 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(3.7) * xomega * z + phase);
        double xwave4 = modulatedAmplitude * Math.sin(6.283185307179586 * Math.sqrt(1.9) * xomega * z + phase);
        double xwave = 0.5 * (xwave1 + xwave2 + xwave3 + xwave4);

        // Humidity-wise Equatorial Wavyness/Waviness
        double mad_x = x + noise * distortionAmplitude + xwave + Offset_x;
        // Loop Length
        double len = 4.0 * equatorial_distance;
        // Equatorial Positioning
        double mad_z = ((z + offset + noise * distortionAmplitude + wave) % len + len) % len;
        // Global Pole Positioning
        double zw = z + noise * distortionAmplitude + wave + offset;

        // Standard Coordinate Set
        double zp = z + offset;
        double complexZ = z + offset + noise * distortionAmplitude + wave;
        // Unlike the other coordinates these contain no z: both are the noise and wave distortion
        // shifted by −1 and +3 equatorial distances.
        double zhalfequator = noise * distortionAmplitude + wave - (1.0 * equatorial_distance);
        double zhalfpole = noise * distortionAmplitude + wave + (3.0 * equatorial_distance);
        double radius = equatorial_distance + noise * distortionAmplitude + wave;

        // Calculate Radius
        double r = Math.sqrt((double) x * x + (double) z * z);

        // Square Generation
        double rSquare = Math.max(Math.abs((double) x), Math.abs((double) z));

        // North, Northwesterner, Southwesterner, and South Desert Region Line
        double SavannaStart = 0;
        // The lines step in thirds of equatorial_distance; with 300 they fall at 0, 100, 200, 400,
        // 500, 600, 800 and 1000.
        double DesertStart = 0.3333333333333333 * equatorial_distance;
        double JungleStart = 0.6666666666666666 * equatorial_distance;
        double DesertStart2 = 1.3333333333333333 * equatorial_distance;
        double SavannaStart2 = 1.6666666666666667 * equatorial_distance;

        // Standard Biome Start Points
        double TempStart2 = 2.0 * equatorial_distance;
        double PoleStart2 = 2.6666666666666665 * equatorial_distance;
        double ColdStart3 = 3.3333333333333335 * equatorial_distance;

        // External Randomization Compensation Values
        boolean randomize_underground = RenreNex.CONFIG.randomize_underground;
        double underground_line = RenreNex.CONFIG.randomize_underground_below_y;
        int underground_randomization_type = RenreNex.CONFIG.underground_randomization_type;
        double multiplier_f = 1;
        double warmer_f = 0;
        // Same type-1 factors as the temperature calculation, with any other type leaving 1 and 0;
        // the type is also passed to the context as is.
        switch (underground_randomization_type) {
            case 1: {
                multiplier_f = 0.75;
                warmer_f = 0.25;
                break;
            }
        }

        // Default Custom Lines
        boolean extra_bands = RenreNex.CONFIG.extra_bands;
        boolean humidityBands = RenreNex.CONFIG.enable_humidity_bands;

        // Calculate Temperature
        float t = customTemperatureCalculation(x, y, z);

        // Calculate Humidity

        HumidityContext context = new HumidityContext(
                equatorial_distance,
                random_u,
                random_t,
                t,
                looping_world,
                y,
                x,
                z,
                underground_line,
                randomize_underground,
                multiplier_f,
                warmer_f,
                mad_z,
                SavannaStart,
                DesertStart,
                SavannaStart2,
                TempStart2,
                extra_bands,
                JungleStart,
                DesertStart2,
                zw,
                underground_randomization_type,
                PoleStart2,
                ColdStart3,
                zp,
                zhalfpole,
                zhalfequator,
                humidityBands,
                mad_x,
                HumidityBand,
                complexZ,
                r,
                radius,
                generation_mode,
                rSquare
        );

        // The context above carries t from customTemperatureCalculation, which is the custom
        // temperature before the influence blend in modifyTemperature, not the blended value.
        String modeId;
        switch (generation_mode) {
            case 1: modeId = "simplified"; break;
            case 2: modeId = "linear"; break;
            case 3:
            case 4: modeId = "circular"; break;
            case 5:
            case 6: modeId = "banded"; break;
            case 7:
            case 8: modeId = "circular6"; break;
            case 9:
            case 10: modeId = "square6"; break;
            case 101: modeId = RenreNex.CONFIG.custom_mode_id_1; break;
            case 102: modeId = RenreNex.CONFIG.custom_mode_id_2; break;
            case 103: modeId = RenreNex.CONFIG.custom_mode_id_3; break;
            case 104: modeId = RenreNex.CONFIG.custom_mode_id_4; break;
            case 105: modeId = RenreNex.CONFIG.custom_mode_id_5; break;
            case 0:
            default: modeId = "default"; break;
        }

        // calculate humidity with these data
        HumidityMode mode = HumidityModeRegistry.get(modeId);
        // The humidity mode is taken from HumidityModeRegistry, so a custom id must be registered
        // there as well as in the temperature registry.
        return (float) mode.calculate(context);
    }
}
