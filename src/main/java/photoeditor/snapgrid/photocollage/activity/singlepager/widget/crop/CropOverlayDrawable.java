/*
 * Draws a crop frame: a white outline split into a rule-of-thirds grid, a corner image at each
 * corner and, when showHandles is set, a handle at the middle of each side. setBounds grows the
 * caller's rect by half a corner image on each side, and draw() shrinks the bounds back by the
 * same half to place the grid. As a result, the grid lines fall on the rect the caller passed,
 * while the corner images straddle its corners. The constructor loads the images first, because
 * the size getters, setBounds and draw all read them.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import photoeditor.snapgrid.photocollage.R;

/**
 * 画布中白色边框的控制辅助Drawable
 *
 */
public class CropOverlayDrawable extends Drawable {

	private Drawable cornerDrawable;
	private Drawable hPointDrawable;
	private Drawable vPointDrawable;
	/**
	 * Off by default. draw() reads it on each pass, so a change shows only on the next draw.
	 */
	private boolean showHandles = false;

	private Context m_Context;

	private Paint paint = new Paint();

	public CropOverlayDrawable(Context context) {
		paint.setARGB(200, 50, 50, 50);
		paint.setStrokeWidth(1f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		m_Context = context;

		initDrawables();
	}

	private void initDrawables() {
		// The three images are loaded once and reused. draw() moves each of them by changing its
		// bounds before every draw call.
		cornerDrawable = m_Context.getResources().getDrawable(R.drawable.ui_crop_clip_point);
		hPointDrawable = m_Context.getResources().getDrawable(R.drawable.ui_crop_clip_hpoint);
		vPointDrawable = m_Context.getResources().getDrawable(R.drawable.ui_crop_clip_vpoint);

	}

	public int getHPointWidth() {
		return hPointDrawable.getIntrinsicWidth();
	}

	public int getHPointHeight() {
		return hPointDrawable.getIntrinsicHeight();
	}

	public int getCornerWidth() {
		return cornerDrawable.getIntrinsicWidth();
	}

	public int getCornerHeight() {
		return cornerDrawable.getIntrinsicHeight();
	}

	public void setShowHandles(boolean showHandles) {
		this.showHandles = showHandles;
	}

	public boolean getShowHandles() {
		return showHandles;
	}

	@Override
	public void draw(Canvas canvas) {
		int left = getBounds().left;
		int top = getBounds().top;
		int right = getBounds().right;
		int bottom = getBounds().bottom;

		// 记录画布白色边框的位置和大小
		int gridleft = left + cornerDrawable.getIntrinsicWidth() / 2;
		// Half the corner size is removed on each side, which undoes the growth in setBounds, so
		// the grid edges sit at the centres of the corner images.
		int gridtop = top + cornerDrawable.getIntrinsicHeight() / 2;
		int gridright = right - cornerDrawable.getIntrinsicWidth() / 2;
		int gridbottom = bottom - cornerDrawable.getIntrinsicHeight() / 2;
		int width = gridright - gridleft;
		int height = gridbottom - gridtop; 

		// draw boundary
		Rect r = new Rect(gridleft, gridtop, gridright, gridbottom);
		canvas.drawRect(r, paint);

		// draw thirds
		canvas.drawLine(width / 3 + gridleft, gridtop, width / 3 + gridleft, gridbottom, paint);
		// With a grid from 100 to 500 (width 400), integer division puts the vertical thirds at
		// 100+133=233 and 100+266=366.
		canvas.drawLine(gridleft + width * 2 / 3, gridtop, gridleft + width * 2 / 3, gridbottom, paint);

		canvas.drawLine(gridleft, height / 3 + gridtop, gridright, height / 3 + gridtop, paint);
		canvas.drawLine(gridleft, gridtop + height * 2 / 3, gridright, gridtop + height * 2 / 3, paint);

		// 画布边框的四个图片
		// draw corner pointer
		cornerDrawable.setBounds(
				left, top,
				left + cornerDrawable.getIntrinsicWidth(), top + cornerDrawable.getIntrinsicHeight());
		// One corner drawable serves all four corners. Its bounds are moved to each corner of the
		// full bounds in turn, and each draw uses the bounds just set.
		cornerDrawable.draw(canvas);
		cornerDrawable.setBounds(
				right - cornerDrawable.getIntrinsicWidth(), top,
				right, top + cornerDrawable.getIntrinsicHeight());
		cornerDrawable.draw(canvas);
		cornerDrawable.setBounds(
				left, bottom - cornerDrawable.getIntrinsicHeight(),
				left + cornerDrawable.getIntrinsicWidth(), bottom);
		cornerDrawable.draw(canvas);
		cornerDrawable.setBounds(
				right - cornerDrawable.getIntrinsicWidth(), bottom - cornerDrawable.getIntrinsicHeight(),
				right, bottom);
		cornerDrawable.draw(canvas);
		/* 画布边框的四个图片结束 */

		if (showHandles) {
			int centerX = (gridleft + gridright) / 2;
			int centerY = (gridtop + gridbottom) / 2;

			// Each handle spans a third of the hPoint image on either side of its edge point. For
			// example, a 30×12 image gives deltalX 10 and deltalY 4, so with centerX 300 and
			// gridtop 100 the top handle covers (290,96)-(310,104), centred on the edge line.
			int deltalX = getHPointWidth() / 3;
			int deltalY = getHPointHeight() / 3;
			hPointDrawable.setBounds(
					centerX - deltalX, gridtop - deltalY,
					centerX + deltalX, gridtop + deltalY);
			hPointDrawable.draw(canvas);

			hPointDrawable.setBounds(
					centerX - deltalX, gridbottom - deltalY,
					centerX + deltalX, gridbottom + deltalY);
			hPointDrawable.draw(canvas);

			// The side handles swap the deltas, using deltalY across the edge and deltalX along
			// it, so they take the horizontal handle's size turned ninety degrees.
			vPointDrawable.setBounds(
					gridleft - deltalY, centerY - deltalX,
					gridleft + deltalY, centerY + deltalX);
			vPointDrawable.draw(canvas);

			vPointDrawable.setBounds(
					gridright - deltalY, centerY - deltalX,
					gridright + deltalY, centerY + deltalX);
			vPointDrawable.draw(canvas);

		}
	}

	/**
	 * Expands the given rect by half a corner image on every side.
	 *
	 * @param bounds
	 *            the rect to limit the bounds
	 */
	@Override
	public void setBounds(Rect bounds) {
		// With a 40×40 corner, the rect (100,100,500,400) becomes bounds (80,80,520,420), which
		// draw() turns back into the grid (100,100,500,400).
		super.setBounds(new Rect(bounds.left - getCornerWidth() / 2, bounds.top - getCornerHeight() / 2, bounds.right
				+ getCornerWidth() / 2, bounds.bottom + getCornerHeight() / 2));
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

}
