package com.mirino.libbecommoncollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;

/**
 * Slides the sub-toolbar containers in and out, and decodes a picked photo at a bounded size.
 */
public class CollageViewUtils {
    private static final long DURATION = 200;

    public static void animateShow(ViewGroup container, int height) {
        container.setVisibility(View.VISIBLE);
        container.setTranslationY(height);
        container.animate().translationY(0).setDuration(DURATION).start();
    }

    public static void animateHide(ViewGroup container, int height, final com.animation.core.Animator2.AnimatorListener listener) {
        container.animate().translationY(height).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        }).start();
    }

    public static void startCloseAnimation(ViewGroup container, int height, com.animation.core.Animator2.AnimatorListener listener) {
        animateHide(container, height, listener);
    }

    public static Bitmap loadBitmap(Context context, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBitmapFromUri(Context context, Uri uri, int width, int height) {
        return loadBitmap(context, uri, width, height);
    }
}
