// Stand-in for Minecraft's GeneratorOptions (intermediary class_5285): the world seed.
package net.minecraft;

public record class_5285(long seed) {

    public long method_28028() {
        return seed;
    }
}
