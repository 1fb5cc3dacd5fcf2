package org.win.lib.resource.adapter;

import android.content.Context;
import android.view.View;

/**
 * Feeds a ResImageLayout: a fixed row of image-and-label items, one of them selected.
 */
public abstract class ResImageAdapter {
    protected Context context;
    protected int imageWidth = 40;
    protected int imageHeight = 40;
    protected int selectedColor;

    public ResImageAdapter(Context context) {
        this.context = context;
    }

    public abstract int getCount();

    /** The view of one item, drawn selected or not. */
    public abstract View getView(int position, boolean selected);

    /** The id reported for a click on the item. */
    public abstract int getItemId(int position);

    /** The label reported for a click on the item. */
    public abstract String getItemText(int position);

    /** Sizes in dp. */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public abstract void dispose();
}
