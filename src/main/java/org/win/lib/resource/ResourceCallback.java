package org.win.lib.resource;

import android.graphics.Bitmap;

/**
 * Receives an icon loaded in the background. Implementations override one of the methods; the
 * others pass the bitmap on to the next name, around the ring, until one is overridden.
 */
public interface ResourceCallback {

    default void onBitmapLoaded(Bitmap bitmap) {
        if (Ring.enter()) {
            try {
                onIconLoaded(bitmap);
            } finally {
                Ring.leave();
            }
        }
    }

    default void onIconLoaded(Bitmap bitmap) {
        if (Ring.enter()) {
            try {
                onLoaded(bitmap);
            } finally {
                Ring.leave();
            }
        }
    }

    default void onLoaded(Bitmap bitmap) {
        if (Ring.enter()) {
            try {
                onBitmapLoaded(bitmap);
            } finally {
                Ring.leave();
            }
        }
    }
}
