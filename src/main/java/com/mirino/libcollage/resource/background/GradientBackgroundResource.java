/*
 * Describes a gradient background by orientation, colors and gradient type, and turns them into a
 * new GradientDrawable on request. The grid adapter sets that drawable as a cell's background.
 */
package com.mirino.libcollage.resource.background;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import org.win.lib.resource.ResourceBitmap;

public class GradientBackgroundResource extends ResourceBitmap {
    GradientDrawable.Orientation startOrientation;

    GradientDrawable.Orientation endOrientation;

    /**
     * Linear by default; setGradientType replaces it with any GradientDrawable type constant.
     */
    int gradientType = GradientDrawable.LINEAR_GRADIENT;

    /**
     * setColors stores the caller's array itself, so later changes to that array show up in new
     * drawables.
     */
    int[] colors = new int[2];
    
    public void setGradientType(int type) {
        this.gradientType = type;
    }

    public Orientation getStartOrientation() {
        return startOrientation;
    }

    public void setStartOrientation(Orientation startOrientation) {
        this.startOrientation = startOrientation;
    }

    public Orientation getEndOrientation() {
        return endOrientation;
    }

    public void setEndOrientation(Orientation endOrientation) {
        this.endOrientation = endOrientation;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public GradientDrawable createDrawable() {
        // Built from the start orientation and colors as they stand at call time.
        GradientDrawable drawable = new GradientDrawable(startOrientation, colors);
        drawable.setGradientType(gradientType);

        return drawable;
    }
}
