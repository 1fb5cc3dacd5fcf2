package org.win.lib.collagelib.template.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import java.util.List;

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
            try (InputStream in = context.getAssets().open(maskPath)) {
                mask = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                maskPath = null;
            }
        }
        return mask;
    }
}
