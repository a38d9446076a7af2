/*
 * Runs after each class_3218 constructor finishes. It reaches the biome source through
 * method_14178, method_12129 and method_12098 and, if that source implements
 * DimensionAwareBiomeSource, stores the world's own method_27983 key in it.
 */
package renrenex.mixin;

import renrenex.DimensionAwareBiomeSource;

import net.minecraft.class_1937;
import net.minecraft.class_1966;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class DimensionalContextGiver {

    /**
     * Injecting at TAIL runs the getter chain after the whole constructor body, so the objects it
     * reads have already been set up.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onWorldCreated(CallbackInfo ci) {

        class_1966 biomeSource = ((class_3218)(Object)this).method_14178().method_12129().method_12098();

        // Biome sources of other types lack the added key and are skipped.
        if (biomeSource instanceof DimensionAwareBiomeSource accessor) {

            class_5321<class_1937> worldKey = ((class_3218)(Object)this).method_27983();
            accessor.renrenex$setDimensionKey(worldKey);
        }
    }
}
