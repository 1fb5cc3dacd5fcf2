package org.win.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photos from a Uri, sampled so that the longer side is at most maxSize and turned upright as
 * their EXIF orientation says; and scaling. A Uri that cannot be read gives null.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap loadBitmap(Context context, Uri uri, int maxSize) {
        Bitmap bitmap = BitmapDecoder.decodeSampled(context, uri, maxSize);
        int degrees = bitmap == null ? 0 : readRotation(context, uri);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /** A copy of the bitmap scaled to exactly width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static int readRotation(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapDecoder.exifToDegrees(new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return 0;
        } finally {
            BitmapDecoder.close(in);
        }
    }
}
