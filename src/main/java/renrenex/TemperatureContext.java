package renrenex;

// What WorldPainter hands a temperature mode, in its constructor's order
public record TemperatureContext(
        double adjustedZ,
        double complexZ,
        double a,
        boolean s,
        double globalMitigation,
        double globalTemperatureModifier,
        double random_t,
        double f1,
        double f2,
        boolean randomize_underground,
        double underground_line,
        int y,
        int x,
        int z,
        double mad_z,
        double SavannaStart,
        double JungleStart,
        double DesertStart2,
        double zp,
        double radius,
        int m,
        double r,
        double rSquare,
        double reserved
) {}
