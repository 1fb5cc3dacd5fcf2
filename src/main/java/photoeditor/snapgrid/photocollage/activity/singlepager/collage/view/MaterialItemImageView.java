/*
 * An online-loading image view that, after normal measuring, resets its height so the drawable
 * keeps its aspect ratio at the measured width.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.collage.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import org.win.lib.onlineImage.ImageViewOnline;

public class MaterialItemImageView extends ImageViewOnline {
	public MaterialItemImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialItemImageView(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getDrawable() != null) {
			// Height over width of the intrinsic size: a 400x300 drawable gives 0.75, so a view
			// measured 200 pixels wide ends up 150 tall.
			float ratio = ((float) getDrawable().getIntrinsicHeight() / getDrawable()
					.getIntrinsicWidth());
			if (getMeasuredWidth() >= 0) {
				int height = (int) (getMeasuredWidth() * ratio);
				setMeasuredDimension(getMeasuredWidth(), height);
			}
		}
	}
}
