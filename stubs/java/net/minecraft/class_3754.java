// Stand-in for Minecraft's NoiseChunkGenerator (intermediary class_3754).
package net.minecraft;

public class class_3754 extends class_2794 {

    public class_3754(class_1966 biomeSource) {
        super(biomeSource);
    }
}
