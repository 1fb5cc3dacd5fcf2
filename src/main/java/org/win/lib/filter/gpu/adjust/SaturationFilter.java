package org.win.lib.filter.gpu.adjust;

import android.graphics.ColorMatrix;

import org.win.lib.filter.gpu.father.ColorMatrixFilter;

/**
 * Saturation (0 = grey, 1 = unchanged, 2 = doubled).
 */
public class SaturationFilter extends ColorMatrixFilter {

    public SaturationFilter(float saturation) {
        super(new ColorMatrix());
        setSaturation(saturation);
    }

    public void setSaturation(float saturation) {
        matrix.setSaturation(saturation);
    }
}
