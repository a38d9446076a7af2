// Stand-in for Minecraft's ResourcePackManager (intermediary class_3283).
package net.minecraft;

public class class_3283 {
}
