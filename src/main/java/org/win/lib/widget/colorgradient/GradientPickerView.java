package org.win.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a two-colour gradient: the upper part shows it; a touch on its left or right half picks
 * which end to change, and a touch on the hue bar below gives that end the touched hue.
 */
public class GradientPickerView extends View {
    private final int[] initial;
    private final int[] colors;
    private int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientPickerView(Context context, int[] colors) {
        super(context);
        this.initial = colors.clone();
        this.colors = colors.clone();
    }

    public GradientDrawable getGradientDrawable() {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.clone());
    }

    /** Back to the colours the picker was made with. */
    public void reset() {
        System.arraycopy(initial, 0, colors, 0, colors.length);
        selected = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float split = getHeight() * 0.7f;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), split, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, split + getHeight() * 0.05f, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        float half = getWidth() / 2f;
        canvas.drawRect(selected * half, 0, selected * half + half, split, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        if (event.getY() < getHeight() * 0.7f) {
            selected = x < getWidth() / 2f ? 0 : colors.length - 1;
        } else {
            colors[selected] = Color.HSVToColor(new float[]{x / getWidth() * 360f, 1f, 1f});
        }
        invalidate();
        return true;
    }
}
