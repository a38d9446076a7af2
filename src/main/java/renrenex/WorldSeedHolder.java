package renrenex;

// The world's seed, cached by SeedScanner when the server is built
public class WorldSeedHolder {

    private static long seed = 0;

    public static void cacheSeed(long worldSeed) {
        seed = worldSeed;
    }

    public static long getSeed() {
        return seed;
    }
}
