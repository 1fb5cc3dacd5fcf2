package org.win.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from assets, resources and photo Uris. A missing or undecodable source gives null.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** An asset, e.g. "filter/mm.png", at full size. */
    public static Bitmap decodeAsset(Resources res, String assetPath) {
        InputStream in = null;
        try {
            in = res.getAssets().open(assetPath);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * A drawable resource drawn at its size into a new bitmap, which the caller owns and may
     * recycle (a BitmapDrawable's own bitmap is shared by every drawable of the resource).
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        Drawable drawable = res.getDrawable(resId, null);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A photo sampled down by powers of two while its longer side stays at least maxSize, then
     * scaled so that its longer side is at most maxSize. A Uri that cannot be read gives null.
     */
    public static Bitmap decodeSampled(Context context, Uri uri, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            if (longer <= 0) {
                return null;
            }
            int sample = 1;
            while (longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
                return bitmap;
            }
            float scale = maxSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /** The clockwise rotation an EXIF orientation asks for: 0, 90, 180 or 270. */
    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The orientation the media store holds for a content Uri; throws when it has none. */
    public static int getOrientation(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /** The file path behind a file or media store Uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            close(in);
        }
    }

    static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
