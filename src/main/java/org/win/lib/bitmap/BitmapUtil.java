package org.win.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            if (longer <= 0) {
                return null;
            }
            // Powers of two down to no less than maxSize, then an exact scale to maxSize.
            int sample = 1;
            while (longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            int sampledLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (sampledLonger > maxSize) {
                float scale = maxSize / (float) sampledLonger;
                matrix.postScale(scale, scale);
            }
            matrix.postRotate(readRotation(context, uri));
            if (matrix.isIdentity()) {
                return bitmap;
            }
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (result != bitmap) {
                bitmap.recycle();
            }
            return result;
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, int maxSize) {
        return loadBitmap(context, uri, maxSize);
    }

    public static Bitmap loadSampledBitmap(Context context, Uri uri, int maxSize) {
        return loadBitmap(context, uri, maxSize);
    }

    public static Bitmap loadScaledBitmap(Context context, Uri uri, int maxSize) {
        return loadBitmap(context, uri, maxSize);
    }

    public static Bitmap sampledBitmapFromUri(Context context, Uri uri, int maxSize) {
        return loadBitmap(context, uri, maxSize);
    }

    public static Bitmap getImageFromAsset(Resources res, String assetPath) {
        return BitmapDecoder.decodeAsset(res, assetPath);
    }

    /** A copy of the bitmap scaled to exactly width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            BitmapDecoder.close(in);
        }
    }

    private static int readRotation(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapDecoder.exifToDegrees(new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } finally {
            BitmapDecoder.close(in);
        }
    }
}
