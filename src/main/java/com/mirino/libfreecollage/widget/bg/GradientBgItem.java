package com.mirino.libfreecollage.widget.bg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import org.win.lib.resource.ResourceBitmap;

/**
 * A gradient background: two colours, a direction and a gradient type (0 linear, 1 radial).
 */
public class GradientBgItem extends ResourceBitmap {
	private int[] colors;
	private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
	private int shape;

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setOrientation(GradientDrawable.Orientation orientation) {
		this.orientation = orientation;
	}

	public void setShape(int shape) {
		this.shape = shape;
	}

	public GradientDrawable getGradientDrawable() {
		GradientDrawable drawable = new GradientDrawable(orientation, colors);
		if (shape == 1) {
			drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
			drawable.setGradientRadius(200f);
		}
		return drawable;
	}

	@Override
	public Bitmap getImageBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		GradientDrawable drawable = getGradientDrawable();
		drawable.setBounds(0, 0, 200, 200);
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}
}
