package org.win.instafilter;

/**
 * Turns the adjust bar's progress (0..100) into the value each adjust filter takes. Centred modes
 * are unchanged at 50, the others at 0.
 */
public class AdjustValueConverter {

    /** -0.5..0.5 */
    public static float toBrightness(int progress) {
        return (progress - 50) / 100f;
    }

    /** 0.5..1.5 */
    public static float toContrast(int progress) {
        return 0.5f + progress / 100f;
    }

    /** -1..1 stops */
    public static float toExposure(int progress) {
        return (progress - 50) / 50f;
    }

    /** 0..2 */
    public static float toSaturation(int progress) {
        return progress / 50f;
    }

    /** 3000..7000 kelvin, 5000 neutral */
    public static float toTemperature(int progress) {
        return 5000f + (progress - 50) * 40f;
    }

    /** -100..100 */
    public static float toTint(int progress) {
        return (progress - 50) * 2f;
    }

    /** -1..1 */
    public static float toSharpen(int progress) {
        return (progress - 50) / 50f;
    }

    /** 0..10 px */
    public static float toBlur(int progress) {
        return progress / 10f;
    }

    /** 0..1 */
    public static float toVignette(int progress) {
        return progress / 100f;
    }

    /** 1..0 (1 = unchanged) */
    public static float toHighlight(int progress) {
        return 1f - progress / 100f;
    }

    /** 0..2 */
    public static float toRed(int progress) {
        return progress / 50f;
    }

    public static float toGreen(int progress) {
        return progress / 50f;
    }

    public static float toBlue(int progress) {
        return progress / 50f;
    }

    /** 0..1 */
    public static float toGrain(int progress) {
        return progress / 100f;
    }
}
