package renrenex;

public class MathUtils {

    // Breakpoints rise from 0 to 1, one more than the bands: bands[0] up to breakpoints[1],
    // then linear from bands[i-1] to bands[i] between breakpoints[i] and breakpoints[i+1]
    public static double interpolateBandsCustomWidth(double value, double[] bands, double[] breakpoints) {
        if (value <= breakpoints[1]) {
            return bands[0];
        }
        for (int i = 1; i < bands.length; i++) {
            if (value <= breakpoints[i + 1]) {
                return bands[i - 1] + (bands[i] - bands[i - 1]) * ((value - breakpoints[i]) / (breakpoints[i + 1] - breakpoints[i]));
            }
        }
        return bands[bands.length - 1];
    }
}
