package org.win.lib.resource;

/**
 * A plain colour, given as a value or as a colour resource id.
 */
public class ColorResource extends ResourceItem {
    private int color;
    private int colorResId;

    public void setColor(int color) {
        this.color = color;
        this.colorResId = 0;
    }

    public void setColorId(int resId) {
        this.colorResId = resId;
    }

    public int getColor() {
        if (colorResId != 0 && context != null) {
            return context.getResources().getColor(colorResId);
        }
        return color;
    }
}
