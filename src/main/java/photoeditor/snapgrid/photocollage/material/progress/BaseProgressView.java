package photoeditor.snapgrid.photocollage.material.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress view drawn by its subclass from progress/max, with a text, a progress and a
 * background paint.
 */
public abstract class BaseProgressView extends View {
    protected Context context;
    protected int progress;
    protected int max = 100;
    protected int viewWidth;
    protected int viewHeight;
    protected int startPadding;
    protected Paint textPaint;
    protected Paint progressPaint;
    protected Paint backgroundPaint;
    protected float textOffset;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        reset();
        initPaint();
        initAnimator();
    }

    protected void initPaint() {
        float density = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textOffset = textPaint.getTextSize() / 3;
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.rgb(0x2E, 0x9A, 0xFE));
        progressPaint.setStrokeWidth(3 * density);
        backgroundPaint = new Paint(progressPaint);
        backgroundPaint.setColor(Color.LTGRAY);
    }

    /**
     * Hook for subclasses that animate their progress.
     */
    protected void initAnimator() {
    }

    protected void reset() {
        progress = 0;
        startPadding = getPaddingLeft();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }
}
