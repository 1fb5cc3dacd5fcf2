package com.b.a;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;

/** An ObjectAnimator of float values under the short names the free collage screens call. */
public class h extends a_2 {
    private h(ObjectAnimator animator) {
        super(animator);
    }

    /** Animates the named float property of target through values. */
    public static h a(Object target, String property, float... values) {
        return new h(ObjectAnimator.ofFloat(target, property, values));
    }

    /** Sets the duration in milliseconds. */
    public h a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void a(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
