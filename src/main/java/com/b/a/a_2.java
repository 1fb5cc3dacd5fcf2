package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** A framework animator under the short names the free collage screens call. */
public class a_2 {
    protected final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** Adds a listener: b_2.a hears the start, b_2.b the end. */
    public void a(final b_2 listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a_2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(a_2.this);
            }
        });
    }

    /** Starts the animation. */
    public void a() {
        animator.start();
    }
}
