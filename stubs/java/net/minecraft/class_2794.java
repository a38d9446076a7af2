// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794).
package net.minecraft;

/**
 * Concrete here, unlike the game's abstract ChunkGenerator.
 */
public class class_2794 {

    private final class_1966 biomeSource;

    public class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    public class_1966 method_12098() {
        return biomeSource;
    }
}
