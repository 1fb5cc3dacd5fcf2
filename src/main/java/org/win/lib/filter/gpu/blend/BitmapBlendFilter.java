package org.win.lib.filter.gpu.blend;

import org.win.lib.filter.gpu.texture.TextureInputFilter;

/**
 * Blends a bitmap onto the picture (multiply), mix 0..1.
 */
public class BitmapBlendFilter extends TextureInputFilter {

    public BitmapBlendFilter() {
    }
}
