// Stand-in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClassLoader;

public class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return KnotClassLoader.mods().stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
