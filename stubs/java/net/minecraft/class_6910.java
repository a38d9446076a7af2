// Stand-in for Minecraft's DensityFunction (intermediary class_6910) and its positions.
package net.minecraft;

public interface class_6910 {

    double method_40464(class_6912 pos);

    // NoisePos
    interface class_6912 {
        int x();

        int y();

        int z();
    }

    // UnblendedNoisePos: block coordinates
    record class_6914(int x, int y, int z) implements class_6912 {
    }
}
