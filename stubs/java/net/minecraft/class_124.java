// Stand-in for Minecraft's Formatting (intermediary class_124).
package net.minecraft;

public enum class_124 {
    /**
     * One constant only; Minecraft's Formatting has many.
     */
    field_1080
}
