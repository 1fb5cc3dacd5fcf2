package com.mirino.libbecommoncollage;

import android.view.View;
import android.view.ViewGroup;

/**
 * Slides the sub-toolbar containers in and out.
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
}
