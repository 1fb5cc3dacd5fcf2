package org.win.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import org.win.lib.widget.listener.BarListener;

/**
 * An HSV colour picker: a saturation/value square with a hue bar on its right. Touches change the
 * colour; applyColor() tells the listener. The picker draws no alpha slider and no hex field: their
 * switches only record what the caller asked.
 */
public class ColorPickerView extends View {
    private final float[] hsv = new float[3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarListener listener;
    private boolean alphaSliderVisible;
    private boolean hexValueEnabled;

    public ColorPickerView(Context context, int color) {
        super(context);
        setColor(color);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    private int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setOnColorChangedListener(BarListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
    }

    public void setHexValueEnabled(boolean enabled) {
        hexValueEnabled = enabled;
    }

    /** Tells the listener the colour now chosen. */
    public void applyColor() {
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 3 / 4);
    }

    private float squareSize() {
        return Math.min(getWidth() * 0.85f, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = squareSize();
        int hue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, 0, 0, size, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, size, 0, Color.WHITE, hue, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, size, size, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        float barLeft = size + getWidth() * 0.03f;
        paint.setShader(new LinearGradient(0, 0, 0, size, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, 0, getWidth(), size, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(hsv[1] * size, (1 - hsv[2]) * size, size / 30f, paint);
        canvas.drawLine(barLeft, hsv[0] / 360f * size, getWidth(), hsv[0] / 360f * size, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = squareSize();
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), size));
        if (x > size) {
            hsv[0] = Math.min(359.9f, y / size * 360f);
        } else {
            hsv[1] = x / size;
            hsv[2] = 1 - y / size;
        }
        invalidate();
        return true;
    }
}
