package photoeditor.snapgrid.photocollage.activity.singlepager.lib.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress view that subclasses draw: it holds the progress out of max and the paints for the
 * track, the progress and the percentage text.
 */
public class BaseProgressView extends View {
    protected Context context;
    protected int progress;
    protected int max = 100;
    protected Paint backgroundPaint;
    protected Paint progressPaint;
    protected Paint textPaint;
    protected float strokeWidth = 10f;
    protected float padding = 5f;
    protected int viewWidth;
    protected int viewHeight;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        initPaints();
        initBounds();
        initText();
    }

    protected void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint = new Paint(backgroundPaint);
        progressPaint.setColor(Color.rgb(255, 64, 129));
    }

    protected void initBounds() {
    }

    protected void initText() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24f);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }
}
