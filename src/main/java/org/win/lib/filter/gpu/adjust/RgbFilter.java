package org.win.lib.filter.gpu.adjust;

import android.graphics.ColorMatrix;

import org.win.lib.filter.gpu.father.ColorMatrixFilter;

/**
 * Scales the red, green and blue channels (1 = unchanged).
 */
public class RgbFilter extends ColorMatrixFilter {

    private float red;
    private float green;
    private float blue;

    public RgbFilter(float red, float green, float blue) {
        super(new ColorMatrix());
        this.red = red;
        this.green = green;
        this.blue = blue;
        matrix.setScale(red, green, blue, 1f);
    }

    public void setRed(float red) {
        this.red = red;
        matrix.setScale(red, green, blue, 1f);
    }

    public void setGreen(float green) {
        this.green = green;
        matrix.setScale(red, green, blue, 1f);
    }

    public void setBlue(float blue) {
        this.blue = blue;
        matrix.setScale(red, green, blue, 1f);
    }
}
