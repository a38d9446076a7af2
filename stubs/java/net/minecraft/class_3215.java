// Stand-in for Minecraft's ServerChunkManager (intermediary class_3215): holds the world's chunk generator.
package net.minecraft;

public class class_3215 {

    private final class_2794 generator;

    public class_3215(class_2794 generator) {
        this.generator = generator;
    }

    // getChunkGenerator
    public class_2794 method_12129() {
        return generator;
    }
}
