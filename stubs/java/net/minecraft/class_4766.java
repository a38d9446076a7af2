// Stand-in for Minecraft's MultiNoiseBiomeSource (intermediary class_4766): the entry nearest to the sampled point wins.
package net.minecraft;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.LongStream;

public class class_4766 extends class_1966 {

    private final Map<class_6544.class_6553, class_6880<class_1959>> entries;

    public class_4766(Map<class_6544.class_6553, class_6880<class_1959>> entries) {
        this.entries = entries;
    }

    public class_6880<class_1959> getBiome(int x, int y, int z, class_6544.class_6552 noise) {
        return method_38167(noise.sample(x, y, z));
    }

    // getBiomeAtPoint
    public class_6880<class_1959> method_38167(class_6544.class_6553 point) {
        return Collections.min(entries.entrySet(), Comparator.comparingDouble(e -> distance(e.getKey(), point))).getValue();
    }

    private static double distance(class_6544.class_6553 a, class_6544.class_6553 b) {
        // Squared distance between single points; Minecraft's own lookup measures from each
        // entry's parameter ranges and adds its offset.
        return LongStream.of(a.temperature() - b.temperature(), a.humidity() - b.humidity(), a.continentalness() - b.continentalness(),
                a.erosion() - b.erosion(), a.depth() - b.depth(), a.weirdness() - b.weirdness()).mapToDouble(d -> (double) d * d).sum();
    }
}
