package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the snaps laid over the picture. A snap is dragged up and down with a finger; dragged out
 * of the view it is removed. A tap on a snap is handed to the listener, which may select it to
 * edit it again: the next addSnap then changes that snap instead of adding one.
 */
public class BestDragSnapView extends FrameLayout {
    public interface OnSnapListener {
        void onSnapClick(BestSnapMainLayout main);

        void onSnapRemoved();
    }

    private OnSnapListener listener;
    private BestSnapMainLayout touched;
    private BestSnapMainLayout editing;
    private float downY, startTranslation;
    private boolean dragged;
    private final int touchSlop;

    public BestDragSnapView(Context context) {
        this(context, null);
    }

    public BestDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    /** A new snap across the width, in the middle of the view; or the selected snap, changed. */
    public void addSnap(CharSequence text, SnapTagRes res) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        if (editing != null && indexOfChild(editing) >= 0) {
            editing.setSnap(text, res, width);
            editing = null;
            return;
        }
        BestSnapMainLayout main = new BestSnapMainLayout(getContext());
        main.setSnap(text, res, width);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = Math.max(0, getHeight() / 2 - main.imageHeight / 2);
        addView(main, params);
    }

    /** Selects a snap of this view for editing; false for another view's. */
    public boolean selectSnap(BestSnapMainLayout main) {
        if (indexOfChild(main) < 0) {
            return false;
        }
        editing = main;
        return true;
    }

    public boolean canEditSnap(BestSnapMainLayout main) {
        return main != null && main == editing;
    }

    private BestSnapMainLayout snapAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float top = child.getTop() + child.getTranslationY();
            if (child instanceof BestSnapMainLayout && x >= child.getLeft() && x <= child.getRight()
                    && y >= top && y <= top + child.getHeight()) {
                return (BestSnapMainLayout) child;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = snapAt(event.getX(), event.getY());
                if (touched == null) {
                    return false;
                }
                downY = event.getY();
                startTranslation = touched.getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) return false;
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    touched.setTranslationY(startTranslation + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touched == null) return false;
                BestSnapMainLayout snap = touched;
                touched = null;
                float top = snap.getTop() + snap.getTranslationY();
                if (dragged && (top + snap.getHeight() < 0 || top > getHeight())) {
                    removeView(snap);
                    if (snap == editing) editing = null;
                    if (listener != null) listener.onSnapRemoved();
                } else if (!dragged && listener != null) {
                    listener.onSnapClick(snap);
                }
                return true;
            default:
                return touched != null;
        }
    }
}
