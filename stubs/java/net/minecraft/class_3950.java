// Stand-in for Minecraft's WorldGenerationProgressListenerFactory (intermediary class_3950).
package net.minecraft;

public interface class_3950 {
}
