package org.win.lib.filter.gpu.texture;

import android.graphics.Bitmap;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Two-input filter: the texture, stretched over the picture, is multiplied onto it (its alpha
 * says how much). Without a texture the picture passes through.
 */
public class TextureInputFilter extends GPUImageFilter {

    private Bitmap texture;

    public TextureInputFilter() {
    }

    public void setBitmap(Bitmap bitmap) {
        texture = bitmap;
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        if (texture == null || texture.isRecycled()) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(texture, w, h, true);
        int[] tex = new int[w * h];
        scaled.getPixels(tex, 0, w, 0, 0, w, h);
        if (scaled != texture) {
            scaled.recycle();
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i], t = tex[i];
            float a = (t >>> 24) / 255f;
            pixels[i] = rgb(c, blend((c >> 16) & 0xff, (t >> 16) & 0xff, a),
                    blend((c >> 8) & 0xff, (t >> 8) & 0xff, a), blend(c & 0xff, t & 0xff, a));
        }
    }

    private static float blend(int c, int t, float a) {
        return c + (c * t / 255f - c) * a;
    }
}
