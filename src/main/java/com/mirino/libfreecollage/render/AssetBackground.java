/*
 * Adds a helper that decodes an asset image into a new Bitmap; if opening the asset throws
 * IOException, the stack trace is printed and null is returned.
 */
package com.mirino.libfreecollage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.win.lib.resource.ResourceBitmap;

public class AssetBackground extends ResourceBitmap {
    public boolean ready = false;

    protected Bitmap loadAsset(Context context, String path) {
        Bitmap bitmap = null;

        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream ins = context.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(ins);
        } catch (IOException ioe) {
            ThrowableExtension.printStackTrace(ioe);
            bitmap = null;
        }

        return bitmap;
    }
}
