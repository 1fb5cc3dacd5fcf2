package org.win.lib.bitmap.res;

import android.content.Context;
import android.graphics.Bitmap;

import org.win.lib.bitmap.BitmapDecoder;

/** A drawable resource as a bitmap, e.g. the background of a selected list item. */
public final class DrawableBitmapUtil {
    private DrawableBitmapUtil() {
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapDecoder.decodeResource(context.getResources(), resId);
    }
}
