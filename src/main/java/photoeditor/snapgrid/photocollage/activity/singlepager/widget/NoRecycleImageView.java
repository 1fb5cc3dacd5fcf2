/*
 * Image view whose drawing does not throw: any exception or error raised by the base onDraw is
 * caught inside the draw pass.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashMap;

public class NoRecycleImageView extends ImageView {
	
	public NoRecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception ex) {
			HashMap<String, String> dat = new HashMap<>();
			dat.put("splash_recycle_bug", "NoRecycleImageView_ex_error" + getId());
			dat.put("splash_recycle_error_tmp", "NoRecycleImageView_" + ex.toString());
		} catch (Throwable th) {
			HashMap<String, String> dat = new HashMap<>();
			dat.put("splash_recycle_bug", "NoRecycleImageView_th_error" + getId());
			dat.put("splash_recycle_error_tmp", "NoRecycleImageView_" + th.toString());
		}
	}

}
