/*
 * Turns a TemperatureContext into a temperature for one position, with one static method per
 * generator layout. Two methods build a triangle or tanh wave along Z, and one builds a clamped
 * linear ramp. The zone methods blend linearly between fixed, configured or random zone
 * temperatures by distance or mirrored Z, with zone widths taken from the CONFIG coverage
 * percentages. All of them share a final underground step that mixes in random_t; only
 * calculateBanded's a == 0 return skips it.
 */
package renrenex;

import static renrenex.RenreNex.CONFIG;

public class TemperatureCalculator {

    /**
     * Picks a formula by where mad_z falls: the triangle wave between SavannaStart and JungleStart
     * or between DesertStart2 and 4a, the tanh wave strictly between JungleStart and DesertStart2,
     * and -1 elsewhere or when a is zero.
     */
    public static double calculateDefault(TemperatureContext ctx) {
        double t;

        if (ctx.a() == 0) {
            t = -1.0;
        } else if (ctx.mad_z() >= ctx.SavannaStart() && ctx.mad_z() <= ctx.JungleStart() ||
                (ctx.mad_z() >= ctx.DesertStart2() && ctx.mad_z() <= 4 * ctx.a())) {
            // asin(sin(x)) folds x into a triangle wave between -π/2 and π/2, so along adjustedZ
            // this rises and falls linearly with period 4a around 0.2 instead of following a sine
            // curve.
            t = 0.2 + 0.7639437268410976 * Math.asin(Math.sin((Math.PI * ctx.adjustedZ()) / (2 * ctx.a())));
            // Scales by globalMitigation, shifts by globalTemperatureModifier and clamps to [-1,
            // 1]; for example 0.8 * 1.5 + 0 = 1.2 becomes 1.
            t = Math.max(Math.min(1, t * ctx.globalMitigation() + ctx.globalTemperatureModifier()), -1);
        } else if (ctx.mad_z() > ctx.JungleStart() && ctx.mad_z() < ctx.DesertStart2()) {
            // The tanh term keeps this between about 0.33 and 4.27; a cosine of 1 gives 2.3 + 2 *
            // tanh(2.5), about 4.27. This branch has no clamp, so its result can exceed 1.
            t = 2.3 + 2 * Math.tanh(2.5 * Math.cos(Math.PI * ctx.adjustedZ() / (ctx.a())));
            // Mixes in 10 percent of random_t, so 4.27 with random_t 0.5 becomes about 3.9.
            t = 0.9 * t + 0.1 * ctx.random_t();
        } else {
            t = -1.0;
        }

        // When s is false, positions whose zp lies outside the open range from -a to 3a become -1,
        // whichever branch ran above.
        if (!ctx.s() && (ctx.zp() <= -1.0 * ctx.a() || ctx.zp() >= 3.0 * ctx.a())) {
            t = -1.0;
        }

        // Weighted mix of random_t and the surface value; f1 0.3, f2 0.7, random_t 0.5 and t -1
        // give 0.15 - 0.7 = -0.55.
        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    /**
     * Uses only the triangle wave, scaled to [-1, 1] by 2/π. For a = 1000 and adjustedZ = 500 the
     * angle is π/4, so t = (2/π)(π/4) = 0.5; adjustedZ = a gives 1 and 3a gives -1.
     */
    public static double calculateSimplified(TemperatureContext ctx) {
        double t;

        // With s false the wave is kept only while complexZ lies in the closed range from -a to
        // 3a; with s true it repeats over every Z.
        if (!ctx.s()) {
            if (ctx.a() == 0) {
                t = -1.0;
            } else if (ctx.complexZ() >= -ctx.a() && ctx.complexZ() <= 3.0 * ctx.a()) {
                t = (2.0 / Math.PI) * Math.asin(Math.sin(Math.PI * ctx.adjustedZ() / (2.0 * ctx.a())));
                t = Math.max(Math.min(1, t * ctx.globalMitigation() + ctx.globalTemperatureModifier()), -1);
            } else {
                t = -1.0;
            }
        } else {
            if (ctx.a() == 0) {
                t = -1.0;
            } else {
                t = (2.0 / Math.PI) * Math.asin(Math.sin(Math.PI * ctx.adjustedZ() / (2.0 * ctx.a())));
                t = Math.max(Math.min(1, t * ctx.globalMitigation() + ctx.globalTemperatureModifier()), -1);
            }
        }

        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    public static double calculateLinear(TemperatureContext ctx) {
        // A ramp from -1 at adjustedZ = -a to 1 at adjustedZ = a, held flat beyond; for a = 1000,
        // adjustedZ 250 gives 0.25 and -3000 gives -1.
        double t = Math.max(Math.min(1, (1.0 / ctx.a()) * ctx.adjustedZ()), -1);
        t = Math.max(Math.min(1, t * ctx.globalMitigation() + ctx.globalTemperatureModifier()), -1);

        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    // Circular generator with linear blending between zones
    public static double calculateCircular(TemperatureContext ctx) {
        // Each coverage is divided by the sum, so only proportions matter. Zone 4 always ends at
        // radius, and mode 4 replaces the first three borders with equal quarters.
        double total = CONFIG.percentage_coverage_zone_1 + CONFIG.percentage_coverage_zone_2 +
                CONFIG.percentage_coverage_zone_3 + CONFIG.percentage_coverage_zone_4;

        double f1 = CONFIG.percentage_coverage_zone_1 / total;
        double f2 = CONFIG.percentage_coverage_zone_2 / total;
        double f3 = CONFIG.percentage_coverage_zone_3 / total;

        // Cumulative borders: coverages 25, 25, 25, 25 with radius 1000 give r1 250, r2 500 and r3
        // 750.
        double r1 = f1 * ctx.radius();
        double r2 = (f1 + f2) * ctx.radius();
        double r3 = (f1 + f2 + f3) * ctx.radius();
        double r4 = ctx.radius();

        if (ctx.m() == 4) {
            r1 = ctx.radius() / 4;
            r2 = ctx.radius() / 2;
            r3 = (3 * ctx.radius()) / 4;
        }

        double tz1 = 0, tz2 = ctx.random_t(), tz3 = 1, tz4 = -1;

        if (ctx.m() == 4) {
            tz2 = 1;
            tz3 = -0.5;
        }

        if (ctx.m() == 3) {
            // A configured zone temperature of exactly 8 is replaced by random_t.
            tz1 = CONFIG.temperature_zone_1 == 8 ? ctx.random_t() : CONFIG.temperature_zone_1;
            tz2 = CONFIG.temperature_zone_2 == 8 ? ctx.random_t() : CONFIG.temperature_zone_2;
            tz3 = CONFIG.temperature_zone_3 == 8 ? ctx.random_t() : CONFIG.temperature_zone_3;
            tz4 = CONFIG.temperature_zone_4 == 8 ? ctx.random_t() : CONFIG.temperature_zone_4;
        }

        double t;

        if (ctx.a() == 0) {
            t = -1.0;
        } else if (ctx.r() <= r1) {
            t = tz1;
        } else if (ctx.r() <= r2) {
            t = tz1 + (tz2 - tz1) * ((ctx.r() - r1) / (r2 - r1));
        } else if (ctx.r() <= r3) {
            t = tz2 + (tz3 - tz2) * ((ctx.r() - r2) / (r3 - r2));
        } else if (ctx.r() <= r4) {
            t = tz3 + (tz4 - tz3) * ((ctx.r() - r3) / (r4 - r3));
        } else {
            t = tz4;
        }

        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    /**
     * Six-zone form of calculateCircular on ctx.r(). Mode 8 uses equal sixths and the fixed
     * temperatures 0, 0.25, 0.4, 1, -0.25, -1, and mode 7 uses the configured ones. Other modes
     * keep the defaults, with random_t in zones 2 and 5.
     */
    public static double calculateCircular6(TemperatureContext ctx) {
        double total = CONFIG.percentage_coverage_zone_1 + CONFIG.percentage_coverage_zone_2 +
                CONFIG.percentage_coverage_zone_3 + CONFIG.percentage_coverage_zone_4 +
                CONFIG.percentage_coverage_zone_5 + CONFIG.percentage_coverage_zone_6;

        double f1 = CONFIG.percentage_coverage_zone_1 / total;
        double f2 = CONFIG.percentage_coverage_zone_2 / total;
        double f3 = CONFIG.percentage_coverage_zone_3 / total;
        double f4 = CONFIG.percentage_coverage_zone_4 / total;
        double f5 = CONFIG.percentage_coverage_zone_5 / total;
        double r1 = f1 * ctx.radius();
        double r2 = (f1 + f2) * ctx.radius();
        double r3 = (f1 + f2 + f3) * ctx.radius();
        double r4 = (f1 + f2 + f3 + f4) * ctx.radius();
        double r5 = (f1 + f2 + f3 + f4 + f5) * ctx.radius();
        double r6 = ctx.radius();

        // Handle mode 8 zone border override
        if (ctx.m() == 8) {
            // For radius 1200 these borders are 200, 400, 600, 800 and 1000.
            r1 = ctx.radius() / 6;
            r2 = 2 * ctx.radius() / 6;
            r3 = ctx.radius() / 2;
            r4 = 4 * ctx.radius() / 6;
            r5 = 5 * ctx.radius() / 6;
        }

        double tz1 = 0, tz2 = ctx.random_t(), tz3 = 0.35, tz4 = 1, tz5 = ctx.random_t(), tz6 = -1;

        // Override for mode 8 (fixed zone temperatures)
        if (ctx.m() == 8) {
            tz2 = 0.25;
            tz3 = 0.4;
            tz5 = -0.25;
        }

        if (ctx.m() == 7) {
            tz1 = CONFIG.temperature_zone_1 == 8 ? ctx.random_t() : CONFIG.temperature_zone_1;
            tz2 = CONFIG.temperature_zone_2 == 8 ? ctx.random_t() : CONFIG.temperature_zone_2;
            tz3 = CONFIG.temperature_zone_3 == 8 ? ctx.random_t() : CONFIG.temperature_zone_3;
            tz4 = CONFIG.temperature_zone_4 == 8 ? ctx.random_t() : CONFIG.temperature_zone_4;
            tz5 = CONFIG.temperature_zone_5 == 8 ? ctx.random_t() : CONFIG.temperature_zone_5;
            tz6 = CONFIG.temperature_zone_6 == 8 ? ctx.random_t() : CONFIG.temperature_zone_6;
        }

        double t;

        if (ctx.a() == 0) {
            t = -1.0;
        } else if (ctx.r() <= r1) {
            t = tz1;
        } else if (ctx.r() <= r2) {
            t = tz1 + (tz2 - tz1) * ((ctx.r() - r1) / (r2 - r1));
        } else if (ctx.r() <= r3) {
            t = tz2 + (tz3 - tz2) * ((ctx.r() - r2) / (r3 - r2));
        } else if (ctx.r() <= r4) {
            t = tz3 + (tz4 - tz3) * ((ctx.r() - r3) / (r4 - r3));
        } else if (ctx.r() <= r5) {
            t = tz4 + (tz5 - tz4) * ((ctx.r() - r4) / (r5 - r4));
        } else if (ctx.r() <= r6) {
            t = tz5 + (tz6 - tz5) * ((ctx.r() - r5) / (r6 - r5));
        } else {
            t = tz6;
        }

        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    // Square generator with linear blending between zones
    public static double calculateSquare6(TemperatureContext ctx) {
        // Same zones and blending as calculateCircular6, but distance is tested with ctx.rSquare()
        // instead of ctx.r(); mode 10 forces equal sixths and fixed temperatures, and mode 9 reads
        // the configured ones.
        double total = CONFIG.percentage_coverage_zone_1 + CONFIG.percentage_coverage_zone_2 +
                CONFIG.percentage_coverage_zone_3 + CONFIG.percentage_coverage_zone_4 +
                CONFIG.percentage_coverage_zone_5 + CONFIG.percentage_coverage_zone_6;

        double f1 = CONFIG.percentage_coverage_zone_1 / total;
        double f2 = CONFIG.percentage_coverage_zone_2 / total;
        double f3 = CONFIG.percentage_coverage_zone_3 / total;
        double f4 = CONFIG.percentage_coverage_zone_4 / total;
        double f5 = CONFIG.percentage_coverage_zone_5 / total;
        double r1 = f1 * ctx.radius(), r2 = (f1 + f2) * ctx.radius(), r3 = (f1 + f2 + f3) * ctx.radius(), r4 = (f1 + f2 + f3 + f4) * ctx.radius(), r5 = (f1 + f2 + f3 + f4 + f5) * ctx.radius(), r6 = ctx.radius();

        if (ctx.m() == 10) {
            r1 = ctx.radius() / 6;
            r2 = 2 * ctx.radius() / 6;
            r3 = ctx.radius() / 2;
            r4 = 4 * ctx.radius() / 6;
            r5 = 5 * ctx.radius() / 6;
        }

        double tz1 = 0, tz2 = ctx.random_t(), tz3 = 0.35, tz4 = 1, tz5 = ctx.random_t(), tz6 = -1;
        if (ctx.m() == 10) {
            tz2 = 0.25;
            tz3 = 0.4;
            tz5 = -0.25;

        }

        // Mode 9 uses the configured zone temperatures
        if (ctx.m() == 9) {
            tz1 = CONFIG.temperature_zone_1 == 8 ? ctx.random_t() : CONFIG.temperature_zone_1;
            tz2 = CONFIG.temperature_zone_2 == 8 ? ctx.random_t() : CONFIG.temperature_zone_2;
            tz3 = CONFIG.temperature_zone_3 == 8 ? ctx.random_t() : CONFIG.temperature_zone_3;
            tz4 = CONFIG.temperature_zone_4 == 8 ? ctx.random_t() : CONFIG.temperature_zone_4;
            tz5 = CONFIG.temperature_zone_5 == 8 ? ctx.random_t() : CONFIG.temperature_zone_5;
            tz6 = CONFIG.temperature_zone_6 == 8 ? ctx.random_t() : CONFIG.temperature_zone_6;
        }

        double t;

        if (ctx.a() == 0) {
            t = -1.0;
        } else if (ctx.rSquare() <= r1) {
            t = tz1;
        } else if (ctx.rSquare() <= r2) {
            t = tz1 + (tz2 - tz1) * ((ctx.rSquare() - r1) / (r2 - r1));
        } else if (ctx.rSquare() <= r3) {
            t = tz2 + (tz3 - tz2) * ((ctx.rSquare() - r2) / (r3 - r2));
        } else if (ctx.rSquare() <= r4) {
            t = tz3 + (tz4 - tz3) * ((ctx.rSquare() - r3) / (r4 - r3));
        } else if (ctx.rSquare() <= r5) {
            t = tz4 + (tz5 - tz4) * ((ctx.rSquare() - r4) / (r5 - r4));
        } else if (ctx.rSquare() <= r6) {
            t = tz5 + (tz6 - tz5) * ((ctx.rSquare() - r5) / (r6 - r5));
        } else {
            t = tz6;
        }

        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }

    /**
     * Builds a band pattern that repeats along mad_z and maps it onto six zones whose widths come
     * from the coverage percentages.
     */
    public static double calculateBanded(TemperatureContext ctx) {
        if (ctx.a() == 0) {
            return -1.0;
        }

        // Normalize and mirror Z to simulate symmetry
        double shiftedZ = ((ctx.mad_z() - ctx.a()) % (4 * ctx.a()) + (4 * ctx.a())) % (4 * ctx.a());
        // Values past 2a are folded back, so the pattern runs 0 to 2a and back. shiftedZ 3000
        // becomes 1000, which gives normalized 0.5; mad_z = a gives 0 and mad_z = 3a gives 1.
        double halfCycle = shiftedZ <= (2 * ctx.a()) ? shiftedZ : (4 * ctx.a() - shiftedZ);
        double normalized = Math.max(0.0, Math.min(1.0, halfCycle / (2 * ctx.a())));

        double tz1, tz2, tz3, tz4, tz5, tz6;

        // Mode 6 uses fixed band temperatures; any other mode reads the configured ones, where 8
        // means random_t.
        if (ctx.m() == 6) {
            tz1 = 0.25;
            tz2 = 0.7;
            tz3 = 0.5;
            tz4 = 0.0;
            tz5 = -0.25;
            tz6 = -0.7;
        } else {
            tz1 = CONFIG.temperature_zone_1 == 8 ? ctx.random_t() : CONFIG.temperature_zone_1;
            tz2 = CONFIG.temperature_zone_2 == 8 ? ctx.random_t() : CONFIG.temperature_zone_2;
            tz3 = CONFIG.temperature_zone_3 == 8 ? ctx.random_t() : CONFIG.temperature_zone_3;
            tz4 = CONFIG.temperature_zone_4 == 8 ? ctx.random_t() : CONFIG.temperature_zone_4;
            tz5 = CONFIG.temperature_zone_5 == 8 ? ctx.random_t() : CONFIG.temperature_zone_5;
            tz6 = CONFIG.temperature_zone_6 == 8 ? ctx.random_t() : CONFIG.temperature_zone_6;
        }

        double total = CONFIG.percentage_coverage_zone_1 +
                CONFIG.percentage_coverage_zone_2 +
                CONFIG.percentage_coverage_zone_3 +
                CONFIG.percentage_coverage_zone_4 +
                CONFIG.percentage_coverage_zone_5 +
                CONFIG.percentage_coverage_zone_6;

        double zone1 = CONFIG.percentage_coverage_zone_1 / total;
        double zone2 = CONFIG.percentage_coverage_zone_2 / total;
        double zone3 = CONFIG.percentage_coverage_zone_3 / total;
        double zone4 = CONFIG.percentage_coverage_zone_4 / total;
        double zone5 = CONFIG.percentage_coverage_zone_5 / total;

        double[] breakpoints = {
                0.0,
                zone1,
                zone1 + zone2,
                zone1 + zone2 + zone3,
                zone1 + zone2 + zone3 + zone4,
                zone1 + zone2 + zone3 + zone4 + zone5,
                1.0
        };

        double[] bands = {tz1, tz2, tz3, tz4, tz5, tz6};

        double t = MathUtils.interpolateBandsCustomWidth(normalized, bands, breakpoints);  // Interpolation uses mirrored Z
        // Unlike the radial methods, the banded value is scaled and clamped like the wave methods.
        t = Math.max(Math.min(1, t * ctx.globalMitigation() + ctx.globalTemperatureModifier()), -1);

        // Same closed complexZ range as calculateSimplified: with s false, positions outside -a to
        // 3a become -1 after clamping.
        if (!ctx.s() && !(ctx.complexZ() >= -ctx.a() && ctx.complexZ() <= 3.0 * ctx.a())) {
            t = -1.0;
        }

        // Apply underground modifications if needed
        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            t = ctx.random_t() * ctx.f1() + t * ctx.f2();
        }

        return t;
    }
}
