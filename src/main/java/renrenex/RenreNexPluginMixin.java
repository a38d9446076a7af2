/*
 * Decides for each mixin class whether Mixin applies it, based on which Fabric mods are loaded,
 * and prints each decision to standard output. Names ending in TerrablenderCompatPatch or
 * BlueprintCompatPatch apply only when the matching mod id is loaded. Names ending in
 * NoiseSelector apply only when ntplaceholder is absent. Every other mixin applies.
 */
package renrenex;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class RenreNexPluginMixin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
        System.out.println("[NT] Mixin plugin loaded: " + mixinPackage);
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {

        // Rebuilt on each call; keys are class-name suffixes and values are the mod ids that must
        // be loaded. No suffix ends another, so the map's unspecified iteration order cannot
        // change which entry matches.
        Map<String, String> conditionalMixins = Map.of(
                "TerrablenderCompatPatch", "terrablender",
                "BlueprintCompatPatch", "blueprint"
        );

        for (var entry : conditionalMixins.entrySet()) {
            String mixinSuffix = entry.getKey();
            String modid = entry.getValue();

            if (mixinClassName.endsWith(mixinSuffix)) {
                boolean loaded = FabricLoader.getInstance().isModLoaded(modid);
                System.out.println("[RenreNex] Checking mixin: " + mixinClassName + " is " + modid + " loaded → " + (loaded ? "Yes, ENABLE" : "No, SKIP"));
                return loaded;
            }
        }

        // Looked up before the suffix test, so this runs for every mixin not matched by the loop.
        boolean placeholderLoaded = FabricLoader.getInstance().isModLoaded("ntplaceholder");
        if (mixinClassName.endsWith("NoiseSelector")) {
            System.out.println("[RenreNex] Checking mixin: " + mixinClassName + " is ntplaceholder loaded → " + (placeholderLoaded ? "Yes, SKIP" : "No, ENABLE"));
            return !placeholderLoaded;
        }

        // Apply all others by default
        System.out.println("[RenreNex] Applying mixin: " + mixinClassName);
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
}
