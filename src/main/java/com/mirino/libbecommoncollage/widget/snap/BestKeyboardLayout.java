package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout around the caption field. It tells when its height changes, which is when the soft
 * keyboard opens (it shrinks) or closes (it grows back).
 */
public class BestKeyboardLayout extends RelativeLayout {
    public interface OnSizeChangedListener {
        void onSizeChanged(boolean isOpen, int oldHeight, int newHeight, int diffHeight);
    }

    private OnSizeChangedListener listener;

    public BestKeyboardLayout(Context context) {
        super(context);
    }

    public BestKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onSizeChanged(h < oldh, oldh, h, oldh - h);
        }
    }
}
