/*
 * Exposes the temperature, humidity, continentalness, erosion, depth and weirdness fields of
 * class_6544.class_6552 as class_6910 getters, so other code can read them without reflection.
 */
package renrenex.mixin;

import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6544.class_6552.class)
public interface DataAccessor {

    /**
     * Each string names the target field, and Mixin cannot apply the accessor if no field of that
     * name exists.
     */
    @Accessor("temperature")
    class_6910 getTemperature();

    @Accessor("humidity")
    class_6910 getHumidity();

    @Accessor("continentalness")
    class_6910 getContinentalness();

    @Accessor("erosion")
    class_6910 getErosion();

    @Accessor("depth")
    class_6910 getDepth();

    @Accessor("weirdness")
    class_6910 getWeirdness();
}
