// Stand-in for Minecraft's DrawContext (intermediary class_332): nothing is drawn headless.
package net.minecraft;

public class class_332 {
}
