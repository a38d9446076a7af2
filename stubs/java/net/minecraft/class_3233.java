// Stand-in for Minecraft's ChunkRegion (intermediary class_3233): a region of one world.
package net.minecraft;

public class class_3233 {

    private final class_3218 world;

    public class_3233(class_3218 world) {
        this.world = world;
    }

    // toServerWorld
    public class_3218 method_8410() {
        return world;
    }
}
