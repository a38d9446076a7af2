/*
 * Replaces the return value of class_4766's getBiome. A new biome is computed from a resampled
 * point through method_38167 only when three things hold: the stored dimension key is known, it
 * differs from class_1937.field_25179, and the multidimensional_bands config flag is off.
 * Otherwise the original result passes through unchanged.
 */
package renrenex.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import renrenex.DimensionAwareBiomeSource;
import renrenex.MultiNoiseUtilHelper;
import renrenex.RenreNex;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4766.class)
public abstract class NoiseSelector {

    @ModifyReturnValue(
            method = "getBiome",
            at = @At("RETURN")
    )
    private class_6880<class_1959> filterNonOverworldBiomes(
            class_6880<class_1959> original,
            int x, int y, int z,
            class_6544.class_6552 noise) {

        // This cast succeeds because DimensionManager mixes DimensionAwareBiomeSource into the
        // same target class.
        class_5321<class_1937> dimension =
                ((DimensionAwareBiomeSource)this).renrenex$getDimensionKey();

        boolean multiD = RenreNex.CONFIG.multidimensional_bands;

        // Each of these falls through to the original result: a null key (not yet set by
        // DimensionalContextGiver), the field_25179 key, or the flag set to true.
        if (dimension != null && !dimension.equals(class_1937.field_25179) && !multiD) {
            
            // VanillaSample builds the point from the noise data and coordinates, and the original
            // return value is discarded on this path.
            class_6544.class_6553 point =
                    MultiNoiseUtilHelper.VanillaSample(noise, x, y, z);

            return ((class_4766)(Object)this).method_38167(point);
        }

        return original;
    }
}
