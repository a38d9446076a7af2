// Stand-in for Minecraft's SaveProperties (intermediary class_5219).
package net.minecraft;

public record class_5219(class_5285 generatorOptions) {

    public class_5285 method_28057() {
        return generatorOptions;
    }
}
