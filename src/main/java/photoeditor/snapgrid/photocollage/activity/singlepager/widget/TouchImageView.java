/*
 * Shows one image that the user can pan with one finger and pinch to zoom, or rotate when enabled,
 * through the inherited panBy, zoomBy, rotateBy and resetZoom. onTouchEvent keeps a small state
 * machine in the inherited touchMode: 1 is drag, 2 re-anchors after a finger lifts, 3 is pinch.
 * touchStart, spacing and angle carry from one event to the next. When the last finger lifts in
 * reset mode, a 150 ms animation brings a scale at or below the base back up to it. Each draw maps
 * the drawable through the view matrix and reports the result to OnBoundsChangedListener, and
 * getImageBounds gives the same numbers on demand.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import photoeditor.snapgrid.photocollage.activity.singlepager.imagezoom.ImageViewTouchBase;

/**
* 编辑单图时使用
 */
public class TouchImageView extends ImageViewTouchBase {

    /**
     * Nothing here ever changes it, so it stays the identity matrix and the base scale that
     * animateToMinScale reads from it is 1.
     */
    private Matrix baseMatrix = new Matrix();

    private ValueAnimator resetScaleAnimator;

    private FloatEvaluator floatEvaluator = new FloatEvaluator();

    private TypeEvaluator<TranslatePoint> pointEvaluator = new TypeEvaluator<TranslatePoint>() {
        @Override
        public TranslatePoint evaluate(float fraction, TranslatePoint startValue, TranslatePoint endValue) {
            return evaluatePoint(fraction, startValue, endValue);
        }

        public TranslatePoint evaluatePoint(float fraction, TranslatePoint startValue, TranslatePoint endValue) {
            if (startValue == null || endValue == null) {
                return null;
            }
            float xDiff = (endValue.getX() - startValue.getX());
            float x = startValue.getX() + (xDiff * fraction);
            float yDiff = (endValue.getY() - startValue.getY());
            float y = startValue.getY() + (fraction * yDiff);
            return new TranslatePoint(x, y);
        }
    };

    private AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    private ValueAnimator translateAnimator;

    private ValueAnimator.AnimatorUpdateListener translateUpdateListener;

    private ValueAnimator.AnimatorUpdateListener scaleUpdateListener;

    private boolean touchLocked = false;

    private boolean scaleEnabled = true;

    private boolean rotationEnabled = false;

    private boolean dragEnabled = false;

    private boolean multiTouching = false;

    private boolean resetMode = true;

    OnBoundsChangedListener boundsListener;

    public TouchImageView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
    }

    public TouchImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public TouchImageView(Context context) {
        super(context);
    }

    /**
     * Runs at the start of every handled touch event, so a running reset animation stops changing
     * the zoom while the finger moves the image.
     */
    private void cancelAnimations() {
        if (resetScaleAnimator != null && resetScaleAnimator.isRunning()) {
            resetScaleAnimator.cancel();
        }
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
        }
    }

    /**
     * One animator is reused across calls. Removing the old update listeners first keeps a second
     * call from attaching the scale listener twice, which would apply every frame twice. The
     * animator is created with no values; the caller supplies them with setFloatValues before
     * start.
     */
    private ValueAnimator getResetScaleAnimator() {
        if (resetScaleAnimator != null) {
            resetScaleAnimator.removeAllUpdateListeners();
        } else {
            resetScaleAnimator = ValueAnimator.ofFloat();
        }
        resetScaleAnimator.setDuration(150);
        resetScaleAnimator.setInterpolator(accelerateInterpolator);
        resetScaleAnimator.setEvaluator(floatEvaluator);
        return resetScaleAnimator;
    }

    private ValueAnimator.AnimatorUpdateListener getTranslateAnimationUpdate() {
        if (translateUpdateListener != null) {
            return translateUpdateListener;
        }
        translateUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final float curScale = getScale();
                resetZoom();
                // zoomBy(curScale) is only called when the scale read at the start of the frame is
                // above 1.
                if (curScale > 1.0f) {
                    zoomBy(curScale);
                }
                TranslatePoint point = (TranslatePoint) valueAnimator.getAnimatedValue();
                if (point != null) {
                    panBy(point.getX(), point.getY());
                }
            }
        };
        return translateUpdateListener;
    }

    /**
     * The listener is built once and cached, so repeated resets attach the same instance.
     */
    private ValueAnimator.AnimatorUpdateListener getScaleAnimationUpdate() {
        if (scaleUpdateListener != null) {
            return scaleUpdateListener;
        }
        scaleUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Every frame calls resetZoom and then zoomBy with the current animated value. For
                // a reset from 0.6, the frames carry values rising from 0.6 to 1.0 over 150 ms.
                resetZoom();
                final float value = (Float) valueAnimator.getAnimatedValue();
                zoomBy(value);
            }
        };
        return scaleUpdateListener;
    }

    /**
     * While locked, onTouchEvent returns false before it cancels animations, so a running reset
     * keeps going and the gesture is not consumed.
     */
    public void setLockTouch(boolean lock) {
        touchLocked = lock;
    }

    public void setmDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isResetMode() {
        return resetMode;
    }

    public void setResetMode(boolean resetMode) {
        this.resetMode = resetMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception thrown while handling is swallowed, and the event is still reported as
        // handled.
        try {
            if (touchLocked) {// 如果触摸监听还未打开,返回
                return false;
            }
            cancelAnimations();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 第一个点按下
                case MotionEvent.ACTION_DOWN:
                    touchMode = 1;
                    // touchStart is the anchor that the next MOVE measures its drag delta from.
                    touchStart.set(event.getX(), event.getY());
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Once one of two fingers lifts, mode 2 makes the next MOVE re-anchor
                    // touchStart at the remaining finger instead of panning, so the image does not
                    // jump by the gap from the old anchor.
                    touchMode = 2;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only in reset mode does lifting the last finger trigger animateToMinScale;
                    // otherwise the scale stays where the pinch left it.
                    if (isResetMode()) {
                        animateToMinScale();
                    }
                    break;

                // 多点触摸
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only a pointer at index 1 or higher records spacing, angle and midpoint, and
                    // sets touchMode to 3.
                    if (event.getActionIndex() >= 1) {
                        // spacing and angle become the baselines that the pinch and rotate steps
                        // in MOVE compare against.
                        spacing = getSpacing(event);
                        angle = getRotation(event);
                        touchMode = 3;
                        getMidPoint(midPoint, event);
                    }
                    break;
                // 触摸移动
                case MotionEvent.ACTION_MOVE:
                    // 拖拽模式执行条件为:
                    if (touchMode == 1 // 拖拽模式
                            && dragEnabled) { // 图像可以拖动
                        // Pans by the change since the previous event, then moves the anchor.
                        // Example: anchor (100,100) and a move to (112,95) give panBy(12,-5) and a
                        // new anchor of (112,95).
                        panBy(event.getX() - touchStart.x, event.getY() - touchStart.y);
                        touchStart.set(event.getX(), event.getY());// 重置触摸点
                    }
                    // 触摸过程中恢复到拖拽模式执行条件
                    if (touchMode == 2) {// 拖拽模式
                        touchMode = 1;
                        touchStart.set(event.getX(), event.getY());// 重置触摸点
                    }
                    // 缩放模式
                    if (touchMode == 3) {// 缩放模式
                        multiTouching = true;
                        if (scaleEnabled) {
                            float newDist = getSpacing(event);// 当前两点间距
                            // A stored spacing of 0 would divide by zero, so the zoom step is
                            // skipped in that case.
                            if (spacing != 0) {
                                // The zoom is applied in steps. With spacing 200 and a new
                                // distance of 220, this calls zoomBy(1.1) and spacing becomes 220,
                                // so the next ratio is measured from 220 and the whole pinch is
                                // the product of its steps.
                                float scale = newDist / spacing;// 放大倍数
                                // A step ratio under 0.2 is not applied, but spacing is still
                                // updated below, so the next step starts from the new distance.
                                if (scale >= 0.2f) {
                                    zoomBy(scale);// 缩放
                                }
                            }
                            spacing = newDist;
                        }
                        if (rotationEnabled) {
                            float newRot = getRotation(event);
                            // Rotates by the change in finger angle since the last event. Example:
                            // angle 10 and a new 25 rotate by 15 degrees, and angle becomes 25.
                            rotateBy(newRot - angle);// 旋转
                            angle = newRot;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }
        // Returning true, ACTION_DOWN included, tells Android that this view wants the rest of the
        // gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = getImageViewMatrix();
        float[] values = { 0, 0, 0 };
        float[] dims = { drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() };
        matrix.mapPoints(values);
        matrix.mapPoints(dims);
        // The listener runs on every draw, so during a gesture it is called once per frame.
        if (boundsListener != null) {
            boundsListener.onBoundsChanged(values[0], values[1], dims[0], dims[1]);
        }
    }

    public void getImageBounds(float[] values) {
        // Needs room for four floats. A shorter array, or no drawable, leaves the array unchanged.
        if (values == null || values.length < 4) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = getImageViewMatrix();
        float[] leftup = { 0, 0, 0 };
        float[] dims = { drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() };
        matrix.mapPoints(leftup);
        matrix.mapPoints(dims);
        // The array is filled as top-left x, top-left y, far-corner x, far-corner y, the same
        // numbers onDraw reports.
        values[0] = leftup[0];
        values[1] = leftup[1];
        values[2] = dims[0];
        values[3] = dims[1];
    }

    /**
     * Compares only MSCALE_X and animates only when the current value is at or below the base
     * scale. Example: a pinch down to 0.6 animates from 0.6 to 1.0, while 1.5 is left as it is.
     */
    private void animateToMinScale() {
        float baseValues[] = new float[9];
        baseMatrix.getValues(baseValues);

        float curValues[] = new float[9];
        getDisplayMatrix().getValues(curValues);

        float baseScale = baseValues[Matrix.MSCALE_X];
        float curScale = curValues[Matrix.MSCALE_X];
        if (curScale <= baseScale) {
            ValueAnimator animator = getResetScaleAnimator();
            animator.addUpdateListener(getScaleAnimationUpdate());
            animator.setFloatValues(curScale, baseScale);
            animator.start();
        }
    }

    /**
     * Gives the distance between pointers 0 and 1. With a single pointer it returns the stored
     * spacing, so the MOVE ratio comes out as exactly 1.
     */
    private float getSpacing(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        return spacing;
    }

    /**
     * Gives the angle of the line from pointer 1 to pointer 0 in degrees, from -180 to 180, and
     * needs at least two pointers in the event.
     */
    private float getRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Only sets the point when at least two pointers are down; otherwise the point keeps its old
     * value.
     */
    private void getMidPoint(PointF point, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            if (point != null) {
                point.set(x / 2, y / 2);
            }
        }
    }

    /**
     * Writes the same flag as setScaleEnabled.
     */
    public void setmScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /**
     * Writes the same flag as setRotationEnabled.
     */
    public void setmRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    /**
     * Moves the bitmap so its top edge sits at y = 0. Example: top 40 gives panBy(0,-40).
     */
    public void translateToTop() {
        RectF rectF = getBitmapRect();
        panBy(0, -rectF.top);
    }

    /**
     * Lines the bitmap's bottom edge up with the view's bottom. Example: height 800 and bottom 700
     * give panBy(0,100).
     */
    public void translateToBottom() {
        RectF rectF = getBitmapRect();
        panBy(0, getHeight() - rectF.bottom);
    }

    public void translateToLeft() {
        RectF rectF = getBitmapRect();
        panBy(-rectF.left, 0);
    }

    public void translateToRight() {
        RectF rectF = getBitmapRect();
        panBy(getWidth() - rectF.right, 0);
    }

    /**
     * Shifts each axis by half the gap between the leading and trailing margins. Example: width
     * 1000, left 100 and right 700 give dx = (-100 + 300) / 2 = 100, leaving 200 on each side.
     */
    public void centerImage() {
        RectF rectF = getBitmapRect();
        float dx = -rectF.left + (getWidth() - rectF.right);
        dx = dx / 2;
        float dy = -rectF.top + (getHeight() - rectF.bottom);
        dy = dy / 2;
        panBy(dx, dy);
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    /**
     * Passes straight through to zoomBy, the same call the pinch steps use, and does not
     * invalidate; zoomToAndInvalidate also requests a redraw.
     */
    public void zoomTo(float scale) {
        zoomBy(scale);
    }

    public void zoomToAndInvalidate(float scale) {
        zoomBy(scale);
        invalidate();
    }

    public void rotateAndInvalidate(float degrees) {
        rotateBy(degrees);
        invalidate();
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    private static class TranslatePoint {

        float x;

        float y;

        public TranslatePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

    }

    /**
     * Registers the listener that onDraw calls; null stops the reports.
     */
    public void setTalk(OnBoundsChangedListener boundsListener) {
        this.boundsListener = boundsListener;
    }

    /**
     * onDraw supplies these values: the mapped top-left x and y, then the mapped far-corner x and
     * y.
     */
    public interface OnBoundsChangedListener {
        void onBoundsChanged(float x, float y, float width, float height);
    }

}
