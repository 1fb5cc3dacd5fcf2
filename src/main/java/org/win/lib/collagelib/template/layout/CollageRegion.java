package org.win.lib.collagelib.template.layout;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.win.lib.bitmap.BitmapDecoder;

/**
 * One photo area of a template: a polygon on the template grid. size is the grid size the
 * template passes (the 4th int of its builder method), border the gap in grid units.
 */
public class CollageRegion {
    private final List<CollagePoint> points;
    private final int border;
    private final int size;
    private final int other;
    private String maskPath;
    private Context context;
    private Bitmap mask;
    private boolean movable = true;

    public CollageRegion(List<CollagePoint> points, int border, int size, int other) {
        this.points = points;
        this.border = border;
        this.size = size;
        this.other = other;
    }

    public CollageRegion(List<CollagePoint> points, int border, int size, int other, String maskPath, Context context) {
        this(points, border, size, other);
        this.maskPath = maskPath;
        this.context = context;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public List<CollagePoint> getPoints() {
        return points;
    }

    /** The mask image from the assets (opaque where the photo shows), loaded once; null if none. */
    public Bitmap getMask() {
        if (mask == null && maskPath != null && context != null) {
            mask = BitmapDecoder.decodeAsset(context.getResources(), maskPath);
            if (mask == null) {
                maskPath = null;
            }
        }
        return mask;
    }
}
