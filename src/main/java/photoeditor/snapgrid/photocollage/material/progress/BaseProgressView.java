package photoeditor.snapgrid.photocollage.material.progress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The single editor's progress view under the hooks LineProgress overrides: init, initPaint,
 * initAnimator and reset, with a start padding and the text's baseline offset.
 */
public abstract class BaseProgressView extends photoeditor.snapgrid.photocollage.activity.singlepager.lib.progress.BaseProgressView {
    protected int startPadding;
    protected float textOffset;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        this.context = context;
        reset();
        initPaint();
        initAnimator();
    }

    protected void initPaint() {
        initPaints();
        initText();
        textOffset = textPaint.getTextSize() / 3;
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
}
