package org.win.instafilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Handler;
import android.os.Looper;

import org.win.lib.filter.gpu.BitmapCallback;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.filter.gpu.father.ColorMatrixFilter;
import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Applies filters to bitmaps, at once or on a worker thread.
 */
public class FilterHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The filter of a filter type; NOFILTER passes the picture through. */
    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        if (type == null || type.getMatrix() == null) {
            return new GPUImageFilter();
        }
        return new ColorMatrixFilter(new ColorMatrix(type.getMatrix()));
    }

    /** Returns a new bitmap: src with the filter applied, or null for no src. */
    public static Bitmap applyFilter(Bitmap src, GPUImageFilter filter) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        return filter.filter(src);
    }

    public static Bitmap applyFilter(Context context, Bitmap src, GPUFilterType type) {
        return applyFilter(src, createFilter(context, type));
    }

    /** Filters src on a worker thread and hands the result to callback on the main thread. */
    public static void asyncFilter(final Bitmap src, final GPUImageFilter filter, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = applyFilter(src, filter);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(result);
                    }
                });
            }
        }).start();
    }
}
