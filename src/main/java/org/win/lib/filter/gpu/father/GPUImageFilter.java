package org.win.lib.filter.gpu.father;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Base filter. No GPU runs here: a filter works on the ARGB pixel array of a bitmap. The base
 * filter passes the pixels through unchanged.
 */
public class GPUImageFilter {

    private final Map<Integer, Float> floats = new HashMap<Integer, Float>();

    /** Strength of the filter, 0 keeps the input and 1 gives the full effect. */
    private float mix = 1.0f;

    public GPUImageFilter() {
    }

    /** Sets the float uniform at location. */
    public void setFloat(int location, float value) {
        floats.put(location, value);
    }

    protected float getFloat(int location, float defaultValue) {
        Float value = floats.get(location);
        return value == null ? defaultValue : value;
    }

    /** Sets the strength of the filter (0..1). */
    public void setMix(float mix) {
        this.mix = mix;
    }

    /** The program id; no GL program is linked here, so uniform locations stay 0. */
    public int getProgram() {
        return 0;
    }

    /** Returns a new bitmap holding src with this filter applied. */
    public Bitmap filter(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        run(pixels, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Applies the filter to the pixels in place, at the strength set by setMix(float). */
    public void run(int[] pixels, int w, int h) {
        if (mix <= 0f) {
            return;
        }
        int[] before = mix < 1f ? pixels.clone() : null;
        apply(pixels, w, h);
        if (before != null) {
            for (int i = 0; i < pixels.length; i++) {
                int a = before[i], b = pixels[i];
                pixels[i] = (b & 0xff000000)
                        | lerp(a >> 16, b >> 16, mix) << 16
                        | lerp(a >> 8, b >> 8, mix) << 8
                        | lerp(a, b, mix);
            }
        }
    }

    private static int lerp(int a, int b, float t) {
        a &= 0xff;
        b &= 0xff;
        return Math.round(a + (b - a) * t);
    }

    /** The effect itself, at full strength. */
    protected void apply(int[] pixels, int w, int h) {
    }

    protected static int clamp(float v) {
        return v < 0f ? 0 : v > 255f ? 255 : (int) (v + 0.5f);
    }

    protected static int rgb(int alpha, float r, float g, float b) {
        return (alpha & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    protected static float luminance(int c) {
        return 0.2125f * ((c >> 16) & 0xff) + 0.7154f * ((c >> 8) & 0xff) + 0.0721f * (c & 0xff);
    }
}
