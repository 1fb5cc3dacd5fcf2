package com.animation.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** A framework animator as the editor bars see it: their listener hears of it through this type. */
public class Animator2 {
    private final Animator animator;

    public Animator2(Animator animator) {
        this.animator = animator;
    }

    /** Starts the animator, telling the listener of its start, end and cancel. */
    public void start(final AnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(Animator2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(Animator2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(Animator2.this);
            }
        });
        animator.start();
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator2 animation);

        void onAnimationEnd(Animator2 animation);

        void onAnimationCancel(Animator2 animation);
    }
}
