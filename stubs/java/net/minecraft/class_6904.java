// Stand-in for Minecraft's SaveLoader (intermediary class_6904): brings the save properties.
package net.minecraft;

public record class_6904(class_5219 saveProperties) {
}
