/*
 * Draws a horizontal progress line with a percentage label. A filled segment grows from the left
 * padding in proportion to progress over max, the label sits just past its end, and a background
 * segment covers the rest of the width beyond the label gap. progress, max, the paints, textOffset
 * and startPadding come from BaseProgressView. onSizeChanged stores the padded width and height
 * that drawProgress reads on every frame.
 */
package photoeditor.snapgrid.photocollage.material.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LineProgress extends BaseProgressView {

  /**
   * Edges of the filled segment, recomputed on each draw; top and bottom both sit on the vertical
   * middle.
   */
  private RectF bounds;

  public LineProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LineProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Zeroes progress, then runs the base reset, paint and animator setup, and creates the rectangle
   * that drawProgress refills.
   */
  @Override protected void init(Context context) {
    this.context = context;
    progress = 0;
    reset();
    initPaint();
    initAnimator();
    bounds = new RectF();
  }

  @Override protected void initPaint() {
    super.initPaint();
  }

  @Override protected void initAnimator() {
    super.initAnimator();
  }

  @Override protected void reset() {
    super.reset();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawProgress(canvas);
  }

  private void drawProgress(Canvas canvas) {
    // Vertical middle of the padded height, shared by both segments and the label baseline.
    int  mid = viewHeight / 2;
    Rect bounds = new Rect();

    String con = progress + "%";
    textPaint.getTextBounds(con, 0, con.length(), bounds);

    // gap left between the two bars for the percentage label
    float length = textPaint.measureText(con) + 20 * 2 + con.length();

    // The label gap is taken out before scaling. For example, with viewWidth 600, "50%" measuring
    // 30 px and max 100: length = 30 + 40 + 3 = 73, so right = (600 - 73) * 50 / 100 = 263.5,
    // truncated to 263.
    int right = (int) ((viewWidth - length) * progress / max);

    this.bounds.left = getPaddingLeft();
    this.bounds.top = mid;
    this.bounds.right = right;
    this.bounds.bottom = mid;

    // Below 3 percent the filled segment is not drawn at all.
    if (progress > 2) {
      canvas.drawRect(this.bounds, progressPaint);
    }
    if (progress < max) {
      // The background starts one label gap past the filled width, so the label sits between the
      // two segments; it is skipped once progress reaches max.
      canvas.drawRect(length + this.bounds.width(), mid, viewWidth - getPaddingRight(), mid, backgroundPaint);
    }

    // Label starts 10 px after the filled end, with its baseline shifted by textOffset.
    canvas.drawText(con, right + 10, mid + textOffset, textPaint);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Padding is subtracted so that viewWidth and viewHeight describe only the drawable area.
    float xpad = (float) (getPaddingLeft() + getPaddingRight());
    float ypad = (float) (getPaddingTop() + getPaddingBottom());
    viewWidth = (int) (w - xpad);
    viewHeight = (int) (h - ypad);
    setMeasuredDimension(viewWidth, viewHeight);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Every measure pass resets the padding to startPadding on the left and zero on the other
    // three sides.
    setPadding(startPadding, 0, 0, 0);
  }
}
