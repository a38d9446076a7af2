// Stand-in for Minecraft's BiomeCoords (intermediary class_5742).
package net.minecraft;

public class class_5742 {

    // toBlock
    public static int method_33101(int biomeCoord) {
        return biomeCoord << 2;
    }
}
