/*
 * After the MinecraftServer constructor completes, reads a long through method_27728, method_28057
 * and method_28028 and passes it to WorldSeedHolder.cacheSeed. The server is cast through Object
 * because the mixin class is not itself a MinecraftServer at compile time.
 */
package renrenex.mixin;

import com.mojang.datafixers.DataFixer;

import java.net.Proxy;

import renrenex.WorldSeedHolder;

import net.minecraft.class_32;
import net.minecraft.class_3283;
import net.minecraft.class_3950;
import net.minecraft.class_6904;
import net.minecraft.class_7497;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class SeedScanner {

    /**
     * The parameter types must match the constructor's signature in order, or Mixin cannot apply
     * the injector; the captured arguments themselves go unused.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(Thread serverThread,
                        class_32.class_5143 session,
                        class_3283 dataPackManager,
                        class_6904 saveLoader,
                        Proxy proxy,
                        DataFixer dataFixer,
                        class_7497 services,
                        class_3950 worldGenerationProgressListenerFactory,
                        CallbackInfo ci) {

        MinecraftServer self = (MinecraftServer)(Object)this;
        long seed = self.method_27728().method_28057().method_28028();

        // This runs once per server construction, so several servers in one process each pass
        // their own seed to cacheSeed in turn.
        WorldSeedHolder.cacheSeed(seed);
    }
}
