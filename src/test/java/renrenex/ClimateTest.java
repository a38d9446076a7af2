/*
 * Unit-checks the humidity calculators, the band interpolation and the registry fallback on
 * hand-built HumidityContext points. It also runs whole worlds through Console to check painted
 * biomes and temperatures. Tests that change CONFIG rely on Console.start to reset it before the
 * next test.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renrenex.RenreNex.CONFIG;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClimateTest {

    /**
     * In at(), NATURAL is also what random_u returns, so a result equal to NATURAL shows that
     * natural humidity was chosen.
     */
    private static final double A = 300, NATURAL = 0.42;

    @BeforeEach
    void start() throws Exception {
        Console.start();
    }

    // A point of a world whose equatorial distance is A, natural humidity NATURAL, randomized below y 0
    private static HumidityContext at(int m, double a, boolean looping, double madZ, double r, boolean bands, boolean extra, int y, int type) {
        return new HumidityContext(a, NATURAL, 0, 0, looping, y, 0, 0, 0, true, 1, 0, madZ,
                0, a / 3, 5 * a / 3, 2 * a, extra, 2 * a / 3, 4 * a / 3, madZ, type, 8 * a / 3, 10 * a / 3, madZ, 0, 0,
                bands, 150, 100, madZ, r, a, m, r);
    }

    /**
     * Mode 0 at y 64, above the underground line, with no humidity bands and no extra ramps.
     */
    private static double defaultAt(double madZ) {
        return HumidityCalculator.calculateDefault(at(0, A, true, madZ, 0, false, false, 64, 0));
    }

    @Test
    void defaultModeHasJungleDesertAndSavannaBands() {
        assertEquals(-0.5, defaultAt(50));
        assertEquals(-1.0, defaultAt(150));
        assertEquals(1.0, defaultAt(300));
        assertEquals(-1.0, defaultAt(450));
        assertEquals(-0.5, defaultAt(550));
        assertEquals(NATURAL, defaultAt(700));
        // With an equatorial distance of 0, mode 0 uses natural humidity everywhere, even at the
        // jungle position.
        assertEquals(NATURAL, HumidityCalculator.calculateDefault(at(0, 0, true, 300, 0, false, false, 64, 0)));
        // Without looping, a point at -A reaches the cutoff at -1 times a, so natural humidity is
        // used.
        assertEquals(NATURAL, HumidityCalculator.calculateDefault(at(0, A, false, -300, 0, false, false, 64, 0)));
    }

    @Test
    void extraBandsRampTheDesertHalfNextToTheJungle() {
        assertEquals(-1.0, HumidityCalculator.calculateDefault(at(0, A, true, 150, 0, false, true, 64, 0)), 1e-9);
        assertEquals(0.0, HumidityCalculator.calculateDefault(at(0, A, true, 175, 0, false, true, 64, 0)), 1e-9);
        assertEquals(0.0, HumidityCalculator.calculateDefault(at(0, A, true, 425, 0, false, true, 64, 0)), 1e-9);
    }

    @Test
    void humidityBandsReplaceEveryModeButZero() {
        // Mode 0 ignores the humidity bands, so the jungle keeps 1.0.
        assertEquals(1.0, HumidityCalculator.calculateDefault(at(0, A, true, 300, 0, true, false, 64, 0)));
        assertEquals(0.5, HumidityCalculator.calculateDefault(at(101, A, true, 300, 0, true, false, 64, 0)), 1e-9);
        CONFIG.humidity_zone_1 = -0.8;
        // The bands win over the custom zones even in mode 3, so zone 1's -0.8 never shows.
        assertEquals(0.5, HumidityCalculator.calculateCircular(at(3, A, true, 0, 0, true, false, 64, 0)), 1e-9);
    }

    @Test
    void undergroundIsRandomizedExceptUnderDefaultJungles() {
        // The helper's underground factors make the randomized value equal NATURAL, so the
        // desert's -1 is replaced.
        assertEquals(NATURAL, HumidityCalculator.calculateDefault(at(0, A, true, 150, 0, false, false, -10, 0)));
        // Randomization type 1 leaves a mode-0 jungle at 1.0 underground, while type 2 randomizes
        // it.
        assertEquals(1.0, HumidityCalculator.calculateDefault(at(0, A, true, 300, 0, false, false, -10, 1)));
        assertEquals(NATURAL, HumidityCalculator.calculateDefault(at(0, A, true, 300, 0, false, false, -10, 2)));
        CONFIG.humidity_zone_1 = -0.8;
        assertEquals(NATURAL, HumidityCalculator.calculateCircular(at(3, A, true, 0, 0, false, false, -10, 0)));
    }

    @Test
    void customZoneModesBlendTheConfiguredHumidity() {
        // Zones 3 and 5 keep their randomized setting of 8, so they give NATURAL. The four
        // circular shares split evenly into breakpoints 0, .25, .5, .75 and 1. At r = 0.375A this
        // gives 0.8 + (0.4 - 0.8) * 0.5 = 0.6.
        CONFIG.humidity_zone_1 = 0.8;
        CONFIG.humidity_zone_2 = 0.4;
        CONFIG.humidity_zone_4 = -0.8;
        CONFIG.humidity_zone_6 = -0.6;
        assertEquals(0.8, HumidityCalculator.calculateCircular(at(3, A, true, 0, 0.1 * A, false, false, 64, 0)), 1e-9);
        assertEquals(0.6, HumidityCalculator.calculateCircular(at(3, A, true, 0, 0.375 * A, false, false, 64, 0)), 1e-9);
        assertEquals((0.4 + NATURAL) / 2, HumidityCalculator.calculateCircular(at(3, A, true, 0, 0.625 * A, false, false, 64, 0)), 1e-9);
        assertEquals(-0.8, HumidityCalculator.calculateCircular(at(3, A, true, 0, 2 * A, false, false, 64, 0)), 1e-9);
        assertEquals(NATURAL, HumidityCalculator.calculateCircular(at(4, A, true, 0, 0.1 * A, false, false, 64, 0)));

        // At madZ = A the shifted Z is 0, which gives value 0 and zone 1. At 3A it is 2A, which
        // gives value 1 and zone 6.
        assertEquals(0.8, HumidityCalculator.calculateBanded(at(5, A, true, A, 0, false, false, 64, 0)), 1e-9);
        assertEquals(-0.6, HumidityCalculator.calculateBanded(at(5, A, true, 3 * A, 0, false, false, 64, 0)), 1e-9);
        assertEquals(NATURAL, HumidityCalculator.calculateBanded(at(6, A, true, A, 0, false, false, 64, 0)));
        // With rSquare twice the radius, the value passes 1 and takes the last zone.
        assertEquals(-0.6, HumidityCalculator.calculateSquare6(at(9, A, true, 0, 2 * A, false, false, 64, 0)), 1e-9);
    }

    @Test
    void bandsInterpolateBetweenBreakpoints() {
        double[] bands = {1, 2, 3};
        double[] breakpoints = {0, 0.2, 0.6, 1};
        assertEquals(1, MathUtils.interpolateBandsCustomWidth(0.1, bands, breakpoints));
        assertEquals(1.5, MathUtils.interpolateBandsCustomWidth(0.4, bands, breakpoints), 1e-9);
        assertEquals(2.5, MathUtils.interpolateBandsCustomWidth(0.8, bands, breakpoints), 1e-9);
        assertEquals(3, MathUtils.interpolateBandsCustomWidth(1.5, bands, breakpoints));
        // The repeated breakpoint 0.5 makes a zero-width segment. 0.75 skips it and gives 2 + (3 -
        // 2) * 0.25 / 0.5 = 2.5, with no division by zero.
        assertEquals(2.5, MathUtils.interpolateBandsCustomWidth(0.75, bands, new double[] {0, 0.5, 0.5, 1}), 1e-9);
    }

    @Test
    void unregisteredModeIdsFallBackToDefault() {
        // The empty id is unregistered, so it gets the same default instance.
        assertSame(TemperatureModeRegistry.get("default"), TemperatureModeRegistry.get(""));
        assertSame(HumidityModeRegistry.get("default"), HumidityModeRegistry.get("missing"));
        assertTrue(TemperatureModeRegistry.get("square6") != TemperatureModeRegistry.get("default"));
    }

    @Test
    void defaultModePaintsTheJungleAtTheEquator() throws Exception {
        // z 50000 is the default equatorial distance, where mode 0 paints full-humidity jungle.
        assertTrue(Console.run("world 7", "point overworld 0 64 50000").contains("humidity 1.0 biome jungle"));
    }

    @Test
    void ringAndSquareModesPaintByTheirOwnDistance() throws Exception {
        // With a distance of 1000, the point (700, 700) is about 990 from the centre on a ring but
        // 700 on a square. Modes 8 and 10 therefore place it in different zones.
        CONFIG.equatorial_distance = 1000;
        CONFIG.generation_mode = 8;
        String ring = Console.run("world 7", "point overworld 700 64 700");
        CONFIG.generation_mode = 10;
        String square = Console.run("point overworld 700 64 700");
        assertTrue(temperature(square) > 0 && temperature(ring) < -0.2, ring + square);
    }

    @Test
    void addonModeDrivesModeOneHundredOne() throws Exception {
        // Mode 101 looks up custom_mode_id_1 in both registries, so the fixed 0.5 and -0.25 show
        // up in the output.
        TemperatureModeRegistry.register("addon", ctx -> 0.5);
        HumidityModeRegistry.register("addon", ctx -> -0.25);
        CONFIG.generation_mode = 101;
        CONFIG.custom_mode_id_1 = "addon";
        assertTrue(Console.run("world 7", "point overworld 123 64 456").startsWith("world 7: overworld, the_nether\ntemperature 0.5 humidity -0.25 biome"));
    }

    /**
     * Reads the number that follows "temperature " in a Console output line.
     */
    static double temperature(String out) {
        return Double.parseDouble(out.substring(out.indexOf("temperature ") + 12).split(" ")[0]);
    }
}
