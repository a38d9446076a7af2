// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a registered value and its id.
package net.minecraft;

public record class_6880<T>(String id, T value) {
}
