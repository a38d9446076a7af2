/*
 * Mixes DimensionAwareBiomeSource into class_4766 and gives each instance a dimension key.
 * DimensionalContextGiver sets the key after world construction, and NoiseSelector reads it when
 * choosing biomes.
 */
package renrenex.mixin;

import renrenex.DimensionAwareBiomeSource;

import net.minecraft.class_1937;
import net.minecraft.class_4766;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_4766.class)
public abstract class DimensionManager implements DimensionAwareBiomeSource {

    /**
     * Stays null until the setter is called; NoiseSelector treats null as unknown and keeps the
     * original biome.
     */
    private class_5321<class_1937> renrenex$dimensionKey;

    @Override
    public void renrenex$setDimensionKey(class_5321<class_1937> key) {
        this.renrenex$dimensionKey = key;
    }

    @Override
    public class_5321<class_1937> renrenex$getDimensionKey() {
        return this.renrenex$dimensionKey;
    }
}
