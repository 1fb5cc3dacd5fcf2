/*
 * Draws a square circular progress ring with a percentage label that follows the end of the arc.
 * onMeasure forces the view to be square and sizes the arc rectangle, which init must already have
 * allocated. onDraw turns progress into a sweep angle, paints the unfilled remainder and the
 * filled arc with paints from BaseProgressView, and then calls drawLabel to place the text. The
 * position fields are recomputed on every measure or draw pass instead of carrying state between
 * passes.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularProgress extends BaseProgressView {
    private final float halfTurnDegrees = 180;
    private final int ringWidth = 5;
    private final int backgroundStartAngle = -80;
    private final int progressStartAngle = -92;

    private int inset;
    private RectF arcBounds;

    private float sweepAngle;

    private float startRadians;
    private float endRadians;

    private float textX;
    private float textY;

    private int textOffsetX;
    private int textOffsetY;

    private int size;

    private float left;
    private float right;
    private float top;
    private float bottom;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        this.context = context;
        // onMeasure calls set on this rectangle, so it has to exist before the first measure pass.
        arcBounds = new RectF();
        setProgress(0);
        initPaints();
        initBounds();
        initText();
    }

    @Override
    protected void initPaints() {
        super.initPaints();
    }

    @Override
    protected void initBounds() {
        super.initBounds();
    }

    @Override
    protected void initText() {
        super.initText();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scales progress to degrees. For example, progress 50 with max 100 gives 180.
        sweepAngle = (float) (progress * 360 / max);
        // The negative sweep draws counterclockwise from -80 degrees, so at a sweep of 180 the
        // background covers the other half of the ring.
        canvas.drawArc(arcBounds, backgroundStartAngle, sweepAngle - 360, false, backgroundPaint);
        // At progress 0 or 1 the filled arc is not drawn at all.
        if (progress > 1) {
            canvas.drawArc(arcBounds, progressStartAngle, sweepAngle, false, progressPaint);
        }
        drawLabel(canvas);
    }

    // Places the percentage label at the end of the progress arc.
    private void drawLabel(Canvas canvas) {
        // Both angles sit slightly past the end of the sweep and are converted to radians. They
        // are measured clockwise from the top, so sin gives the horizontal offset and cos the
        // vertical one.
        startRadians = (float) (((sweepAngle + 1.5) * Math.PI) / 180);
        endRadians = (float) (((sweepAngle + 2f) * Math.PI) / 180);
        textX = (float) (size / 2 - ringWidth + ((arcBounds.width() / 2f) * Math.sin(startRadians)));
        textY = (float) (size / 2 + ringWidth - ((arcBounds.width() / 2f) * Math.cos(endRadians)));
        // Above 98 the text is rotated by the sweep angle around its anchor, and save and restore
        // keep that rotation from affecting later drawing.
        if (progress > 98) {
            canvas.save();
            textOffsetX = 30;
            textOffsetY = -10;
            canvas.rotate(sweepAngle, textX, textY);
            canvas.drawText(String.format("%d%%", progress), (textX - textOffsetX), (textY
                    + textOffsetY), textPaint);
            canvas.restore();
        } else {
            textOffsetX = 18;
            textOffsetY = 25;
            canvas.drawText(String.format("%d%%", progress), (textX - textOffsetX), (textY + 5),
                    textPaint);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both the label position and the arc bounds depend on this side length.
        size = measureSide(widthMeasureSpec, heightMeasureSpec);
        inset = 30;
        left = 0f + strokeWidth / 2.0F;
        top = 0f + strokeWidth / 2.0F;
        right = size - strokeWidth / 2.0F;
        bottom = size - strokeWidth / 2.0F;
        // Example: size 300, strokeWidth 10 and padding 0 give bounds from 35 to 265, which is a
        // 230-pixel circle.
        arcBounds.set(left + padding + inset, top + padding + inset, right - padding - inset, bottom - padding - inset);
    }

    protected int measureSide(int widthMeasureSpec, int heightMeasureSpec) {
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        // Taking the smaller side keeps the view square, so the arc stays a true circle.
        int d = Math.min(viewWidth, viewHeight);
        setMeasuredDimension(d, d);
        return d;
    }

}
