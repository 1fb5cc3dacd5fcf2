package com.mirino.libfreecollage.background;

import android.graphics.Color;

import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;

/**
 * Solid colour backgrounds: a hue circle, then white, grey and black.
 */
public class ColorBgProvider {
	private final ColorResource[] colors = new ColorResource[15];

	public ColorBgProvider() {
		for (int i = 0; i < colors.length; i++) {
			int color = i < 12 ? Color.HSVToColor(new float[]{i * 30f, 0.7f, 0.95f})
					: new int[]{Color.WHITE, Color.GRAY, Color.BLACK}[i - 12];
			colors[i] = new ColorResource();
			colors[i].setName("color" + i);
			colors[i].setColor(color);
		}
	}

	public int getCount() {
		return colors.length;
	}

	public ResourceItem getRes(int index) {
		return colors[index];
	}
}
