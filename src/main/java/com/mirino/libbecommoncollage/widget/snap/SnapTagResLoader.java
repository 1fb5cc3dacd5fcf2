package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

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
        InputStream in = null;
        try {
            in = context.getAssets().open(res.getTagFileName());
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                res.setTagBitmap(bitmap);
            }
        } catch (IOException e) {
            // the tag stays without an image
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return res;
    }
}
