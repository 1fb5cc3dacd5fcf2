package org.win.lib.bitmap.output.save;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap as a picture file on a worker thread, registers it with the media store and
 * tells the callback on the main thread: the path and the media store's content Uri, or the
 * file's Uri when the media store takes no entry.
 */
public final class FileSaver {
    private FileSaver() {
    }

    public static void saveBitmap(final Context context, final Bitmap bitmap, final SaveLocation location,
                                  final Bitmap.CompressFormat format, final SaveCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(folder(context, location), "IMG_" + System.currentTimeMillis() + extension(format));
                    OutputStream out = new FileOutputStream(file);
                    try {
                        if (!bitmap.compress(format, 100, out)) {
                            throw new IOException("the bitmap could not be compressed");
                        }
                    } finally {
                        out.close();
                    }
                    final String path = file.getAbsolutePath();
                    final Uri uri = register(context, path, format);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSaveDone(path, uri);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSaveFailed(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static File folder(Context context, SaveLocation location) throws IOException {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        return format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
    }

    private static Uri register(Context context, String path, Bitmap.CompressFormat format) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png"
                : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (IllegalArgumentException e) {
            // A media store that takes no entries by path: the file's own Uri is handed back.
        }
        return uri != null ? uri : Uri.fromFile(new File(path));
    }
}
