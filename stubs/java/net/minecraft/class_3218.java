// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a dimension and its chunk manager.
package net.minecraft;

public class class_3218 extends class_1937 {

    private final class_3215 chunkManager;

    public class_3218(class_5321<class_1937> key, class_2794 generator) {
        super(key);
        this.chunkManager = new class_3215(generator);
    }

    // getChunkManager
    public class_3215 method_14178() {
        return chunkManager;
    }
}
