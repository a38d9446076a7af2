// Stand-in for Minecraft's ApiServices (intermediary class_7497).
package net.minecraft;

public class class_7497 {
}
