// Stand-in for Fabric Loader's KnotClient: the program's main class. Calls every "main" entrypoint,
// then every "client" one, then the game's Main, each class through the Knot class loader.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class KnotClient {

    public static void main(String[] args) throws Exception {
        ClassLoader knot = ClassLoader.getSystemClassLoader();
        String[][] kinds = {{"main", "onInitialize"}, {"client", "onInitializeClient"}};
        for (String[] kind : kinds) {
            for (JsonObject mod : KnotClassLoader.mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind[0])) continue;
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind[0])) {
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, knot);
                    type.getMethod(kind[1]).invoke(type.getConstructor().newInstance());
                }
            }
        }
        Class.forName("net.minecraft.client.main.Main", true, knot).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
