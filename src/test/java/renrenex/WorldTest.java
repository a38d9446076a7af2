/*
 * Runs whole worlds through Console to check the cached seed, whether other dimensions keep
 * vanilla biomes, and which mixins the plugin applies. Each test begins from default CONFIG
 * through Console.start.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {

    @BeforeEach
    void start() throws Exception {
        Console.start();
    }

    @Test
    void theServerCachesTheSeedThatMovesTheBandEdges() throws Exception {
        // The same point in two worlds with different seeds must give different temperatures,
        // because the seed shifts the band edges.
        String first = Console.run("world 1", "point overworld 0 64 20000");
        assertEquals(1, WorldSeedHolder.getSeed());
        String second = Console.run("world 500000", "point overworld 0 64 20000");
        assertEquals(500000, WorldSeedHolder.getSeed());
        assertNotEquals(ClimateTest.temperature(first), ClimateTest.temperature(second));
    }

    @Test
    void otherDimensionsStayVanillaUnlessMultidimensionalBands() throws Exception {
        // Splitting at the nether legend separates the nether map from the overworld one. Only the
        // nether part may change once multidimensional_bands is on.
        String[] maps = {"map the_nether 0 -100000 10000 12", "map overworld 0 -100000 10000 12"};
        Console.run("world 5");
        String[] vanilla = Console.run(maps).split("N=nether_wastes");
        RenreNex.CONFIG.multidimensional_bands = true;
        String[] banded = Console.run(maps).split("N=nether_wastes");
        assertNotEquals(vanilla[0], banded[0]);
        assertEquals(vanilla[1], banded[1]);
    }

    @Test
    void thePluginSkipsOnlyMixinsWhoseModsAreMissing() {
        // The two compat patches are refused because their mods are not on the class path. The
        // core mixins still apply.
        RenreNexPluginMixin plugin = new RenreNexPluginMixin();
        assertFalse(plugin.shouldApplyMixin("net.minecraft.class_4766", "renrenex.mixin.TerrablenderCompatPatch"));
        assertFalse(plugin.shouldApplyMixin("net.minecraft.class_4766", "renrenex.mixin.BlueprintCompatPatch"));
        assertTrue(plugin.shouldApplyMixin("net.minecraft.class_4766", "renrenex.mixin.NoiseSelector"));
        assertTrue(plugin.shouldApplyMixin("net.minecraft.class_6544$class_6552", "renrenex.mixin.WorldPainter"));
    }
}
