/*
 * Holds five preview bitmaps and their ImageViews, one pair per ScaleMode, and frees them
 * together. recycleAll detaches each bitmap from its view before recycling it, so no view keeps
 * drawing a recycled bitmap.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleModeHelper extends LinearLayout {
	private Bitmap originalBitmap;
	private Bitmap fullBitmap;
	private Bitmap fitBitmap;
	private Bitmap leftBitmap;
	private Bitmap rightBitmap;

	private ImageView originalView;
	private ImageView fullView;
	private ImageView fitView;
	private ImageView leftView;
	private ImageView rightView;

	/**
	 * Null until assigned; getCurrentFitState returns it as is.
	 */
	private ScaleMode currentFitState;

	private OnSquareFitLayoutViewListener listener;

	public enum ScaleMode {
		ORIGINAL, FULL, FIT, LEFT, RIGHT
	}

	public interface OnSquareFitLayoutViewListener {

	}

	protected ScaleModeHelper(Context context) {
		super(context);
	}

	public void setOnSquareFitLayoutViewListener(
			OnSquareFitLayoutViewListener l) {
		listener = l;
	}

	public ScaleMode getCurrentFitState() {
		return currentFitState;
	}

	/**
	 * Either argument may be null. The view is cleared first, and a bitmap that is already
	 * recycled is skipped.
	 */
	public void recycleImage(ImageView view, Bitmap bitmap) {
		if (view != null) {
			view.setImageBitmap(null);
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	public void recycleAll() {
		recycleImage(originalView, originalBitmap);
		recycleImage(fullView, fullBitmap);
		recycleImage(fitView, fitBitmap);
		recycleImage(leftView, leftBitmap);
		recycleImage(rightView, rightBitmap);
	}

}
