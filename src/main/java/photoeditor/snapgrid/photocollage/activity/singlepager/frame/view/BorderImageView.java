/*
 * An image view that can clip its picture to rounded corners and draw a rectangular outline over
 * it. Both choices are read from flags at draw time.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BorderImageView extends ImageView {

	int borderColor = Color.GRAY;
	float borderWidth = 2;
	Paint paint = new Paint();
	RectF rect = new RectF();
	boolean showBorder = false;
	boolean fillet = false;
	Path filletPath = new Path();

	public BorderImageView(Context context, AttributeSet paramAttributeSet,
			int paramInt) {
		super(context, paramAttributeSet, paramInt);
	}

	public BorderImageView(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
	}

	public BorderImageView(Context paramContext) {
		super(paramContext);
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
	}

	public void setShowBorder(boolean b) {
		// This setter does not invalidate, so the border change only appears at the next redraw.
		showBorder = b;
	}

	/**
	 * Rounds the corners of the image (radius a tenth of the shorter side).
	 */
	public void setFilletState(boolean fillet) {
		this.fillet = fillet;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (fillet) {
			// For a 300x200 view the radius is 200/10 = 20 pixels. The clip is set before
			// super.onDraw so the image itself is rounded, and it also clips the border drawn
			// afterwards.
			float radius = Math.min(getWidth(), getHeight()) / 10f;
			filletPath.reset();
			filletPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
			canvas.clipPath(filletPath);
		}
		super.onDraw(canvas);

		if (showBorder) {
			rect.left = 0;
			rect.top = 0;
			// Pulling the right and bottom edges in by the stroke width keeps those strokes inside
			// the view: with a width of 100 and a borderWidth of 2, the rect spans 0 to 98.
			rect.right = this.getWidth() - borderWidth;
			rect.bottom = this.getHeight() - borderWidth;
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			canvas.drawRect(rect, paint);
		}

	}

}
