package com.mirino.libbecommoncollage.widget.scale;

import org.win.lib.resource.ResourceBitmap;

/**
 * One collage shape: its height divided by its width.
 */
public class ScaleRes extends ResourceBitmap {
    private float scale;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
