package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.graphics.Bitmap;

import org.win.lib.bitmap.BitmapDecoder;

/**
 * Reads a tag's image from the assets when it has none yet or its last one was recycled (the
 * editor recycles the image it showed when the tag changes).
 */
public class SnapTagResLoader {
    public static SnapTagRes load(SnapTagRes res, Context context) {
        if (res == null || res.getTagFileName() == null) {
            return res;
        }
        Bitmap bitmap = res.getTagBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            return res;
        }
        bitmap = BitmapDecoder.decodeAsset(context.getResources(), res.getTagFileName());
        if (bitmap != null) {
            res.setTagBitmap(bitmap);
        }
        return res;
    }
}
