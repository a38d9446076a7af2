// Stand-in for Minecraft's MinecraftServer: holds the save properties; the game's ticking is not rebuilt.
package net.minecraft.server;

import com.mojang.datafixers.DataFixer;

import java.net.Proxy;

import net.minecraft.class_32;
import net.minecraft.class_3283;
import net.minecraft.class_3950;
import net.minecraft.class_5219;
import net.minecraft.class_6904;
import net.minecraft.class_7497;

public class MinecraftServer {

    private final class_5219 saveProperties;

    /**
     * Every argument but the save loader is ignored here, unlike Minecraft, which keeps them.
     */
    public MinecraftServer(Thread serverThread, class_32.class_5143 session, class_3283 dataPackManager, class_6904 saveLoader,
                           Proxy proxy, DataFixer dataFixer, class_7497 apiServices, class_3950 progressListenerFactory) {
        this.saveProperties = saveLoader.saveProperties();
    }

    public class_5219 method_27728() {
        return saveProperties;
    }
}
