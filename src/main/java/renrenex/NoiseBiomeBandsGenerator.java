/*
 * Produces 2D Perlin-style gradient noise. The constructor shuffles 0-255 with the seed into a
 * doubled permutation table. getNoise hashes the four cell corners through that table, takes each
 * corner's gradient dot product and blends the four with a quintic fade.
 */
package renrenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// Smooth 2D gradient noise in [-1, 1] that distorts the band edges; one seed always gives the same edges
public class NoiseBiomeBandsGenerator {

    private final int[] perm = new int[512];

    public NoiseBiomeBandsGenerator(long seed) {
        List<Integer> p = new ArrayList<>();
        for (int i = 0; i < 256; i++) p.add(i);
        Collections.shuffle(p, new Random(seed));
        // The table is repeated so that perm[perm[xi + 1] + zi + 1], at most 255 + 255 + 1 = 511,
        // needs no wrap.
        for (int i = 0; i < 512; i++) perm[i] = p.get(i & 255);
    }

    public double getNoise(double x, double z, double scale) {
        double px = x / scale, pz = z / scale;
        // Masking with 255 makes the pattern repeat every 256 * scale blocks; floor keeps negative
        // coordinates in the right cell.
        int xi = (int) Math.floor(px) & 255, zi = (int) Math.floor(pz) & 255;
        double xf = px - Math.floor(px), zf = pz - Math.floor(pz);
        double u = fade(xf), v = fade(zf);

        double bottom = lerp(u, grad(perm[perm[xi] + zi], xf, zf), grad(perm[perm[xi + 1] + zi], xf - 1, zf));
        double top = lerp(u, grad(perm[perm[xi] + zi + 1], xf, zf - 1), grad(perm[perm[xi + 1] + zi + 1], xf - 1, zf - 1));
        return lerp(v, bottom, top);
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double z) {
        // The low two hash bits pick one of the four diagonal gradients (±1, ±1).
        return ((hash & 1) == 0 ? x : -x) + ((hash & 2) == 0 ? z : -z);
    }
}
