package renrenex;

import static renrenex.RenreNex.CONFIG;

public class HumidityCalculator {

    public static double calculateDefault(HumidityContext ctx) {
        double u;
        boolean jungle = false;

        if (ctx.m() != 0 && ctx.humidityBands()) {
            u = humidityBands(ctx);
        } else if (ctx.a() == 0) {
            u = ctx.random_u();
        } else if (!ctx.s() && (ctx.zp() <= -1.0 * ctx.a() || ctx.zp() >= 3.0 * ctx.a())) {
            u = ctx.random_u();
        } else if (ctx.mad_z() > ctx.JungleStart() && ctx.mad_z() < ctx.DesertStart2()) {
            u = 1.0;
            jungle = true;
        } else if (ctx.mad_z() >= ctx.DesertStart() && ctx.mad_z() <= ctx.JungleStart()) {
            double half = (ctx.DesertStart() + ctx.JungleStart()) / 2;
            u = ctx.extra_bands() && ctx.mad_z() > half ? -1 + 2 * (ctx.mad_z() - half) / (ctx.JungleStart() - half) : -1.0;
        } else if (ctx.mad_z() >= ctx.DesertStart2() && ctx.mad_z() <= ctx.SavannaStart2()) {
            double half = (ctx.DesertStart2() + ctx.SavannaStart2()) / 2;
            u = ctx.extra_bands() && ctx.mad_z() < half ? -1 + 2 * (half - ctx.mad_z()) / (half - ctx.DesertStart2()) : -1.0;
        } else if (ctx.mad_z() >= ctx.SavannaStart() && ctx.mad_z() < ctx.DesertStart() ||
                (ctx.mad_z() > ctx.SavannaStart2() && ctx.mad_z() <= ctx.TempStart2())) {
            u = -0.5;
        } else {
            u = ctx.random_u();
        }

        // Jungles of mode 0 stay humid underground unless the randomization type is 2
        if (jungle && ctx.underground_randomization_type() != 2) {
            return u;
        }
        return underground(ctx, u);
    }

    public static double calculateSimplified(HumidityContext ctx) {
        return underground(ctx, ctx.humidityBands() ? humidityBands(ctx) : ctx.random_u());
    }

    public static double calculateLinear(HumidityContext ctx) {
        return underground(ctx, ctx.humidityBands() ? humidityBands(ctx) : ctx.random_u());
    }

    // Mode 3 blends humidity zones 1-4 over the rings of calculateCircular; mode 4 keeps natural humidity
    public static double calculateCircular(HumidityContext ctx) {
        return zoned(ctx, 3, ctx.r() / ctx.radius(), 4);
    }

    // Mode 7 blends humidity zones 1-6 over the rings of calculateCircular6; mode 8 keeps natural humidity
    public static double calculateCircular6(HumidityContext ctx) {
        return zoned(ctx, 7, ctx.r() / ctx.radius(), 6);
    }

    // Mode 9 blends humidity zones 1-6 over the squares of calculateSquare6; mode 10 keeps natural humidity
    public static double calculateSquare6(HumidityContext ctx) {
        return zoned(ctx, 9, ctx.rSquare() / ctx.radius(), 6);
    }

    // Mode 5 blends humidity zones 1-6 over the mirrored Z of calculateBanded; mode 6 keeps natural humidity
    public static double calculateBanded(HumidityContext ctx) {
        double shiftedZ = ((ctx.mad_z() - ctx.a()) % (4 * ctx.a()) + (4 * ctx.a())) % (4 * ctx.a());
        double halfCycle = shiftedZ <= (2 * ctx.a()) ? shiftedZ : (4 * ctx.a() - shiftedZ);
        return zoned(ctx, 5, Math.max(0.0, Math.min(1.0, halfCycle / (2 * ctx.a()))), 6);
    }

    // Humidity bands if enabled, else the custom mode's zones over value (0 at the centre, 1 at the last zone), else natural humidity
    private static double zoned(HumidityContext ctx, int customMode, double value, int count) {
        double u = ctx.random_u();
        if (ctx.humidityBands()) {
            u = humidityBands(ctx);
        } else if (ctx.m() == customMode && ctx.a() != 0) {
            u = zones(ctx, value, count);
        }
        return underground(ctx, u);
    }

    // Bands along x, perpendicular to the temperature bands: a maximum every 4 * HumidityBand blocks
    private static double humidityBands(HumidityContext ctx) {
        return (2.0 / Math.PI) * Math.asin(Math.sin(Math.PI * ctx.mad_x() / (2.0 * ctx.HumidityBand())));
    }

    // The first count humidity zones (8.0 = randomized) over their share of the coverage
    private static double zones(HumidityContext ctx, double value, int count) {
        double[] zones = {CONFIG.humidity_zone_1, CONFIG.humidity_zone_2, CONFIG.humidity_zone_3,
                CONFIG.humidity_zone_4, CONFIG.humidity_zone_5, CONFIG.humidity_zone_6};
        double[] coverage = {CONFIG.percentage_coverage_zone_1, CONFIG.percentage_coverage_zone_2, CONFIG.percentage_coverage_zone_3,
                CONFIG.percentage_coverage_zone_4, CONFIG.percentage_coverage_zone_5, CONFIG.percentage_coverage_zone_6};

        double total = 0;
        for (int i = 0; i < count; i++) {
            total += coverage[i];
        }

        double[] bands = new double[count];
        double[] breakpoints = new double[count + 1];
        for (int i = 0; i < count; i++) {
            bands[i] = zones[i] == 8 ? ctx.random_u() : zones[i];
            breakpoints[i + 1] = breakpoints[i] + coverage[i] / total;
        }
        breakpoints[count] = 1.0;

        return MathUtils.interpolateBandsCustomWidth(value, bands, breakpoints);
    }

    private static double underground(HumidityContext ctx, double u) {
        if (ctx.y() <= ctx.underground_line() && ctx.randomize_underground()) {
            u = ctx.random_u() * ctx.f1() + u * ctx.f2();
        }
        return u;
    }
}
