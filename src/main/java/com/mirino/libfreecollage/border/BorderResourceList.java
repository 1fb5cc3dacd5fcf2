package com.mirino.libfreecollage.border;

import android.content.Context;
import android.graphics.Color;

import org.win.lib.border.res.BorderRes;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo borders of the free collage. Item 0 ("ori") means no border; the others are frames
 * of a colour and a width (part of the photo's shorter side), drawn with a shadow under the photo.
 */
public class BorderResourceList {
	private static final int[] COLORS = {Color.WHITE, Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK,
			0xFFFFC0CB, 0xFFFFD700, 0xFF87CEEB, 0xFF90EE90};
	private static final float[] WIDTHS = {0f, 0.03f, 0.06f, 0.03f, 0.06f, 0.05f, 0.05f, 0.05f, 0.05f};

	private final List<Border> list = new ArrayList<Border>();

	public static class Border extends BorderRes {
		public int color;
		public float width;
	}

	public BorderResourceList(Context context, int maxCount) {
		for (int i = 0; i < Math.min(maxCount, COLORS.length); i++) {
			Border item = new Border();
			item.setContext(context);
			item.setName(i == 0 ? "ori" : "border_" + i);
			item.setIconFileName("border/" + i + ".png");
			item.setIconType(ResourceItem.ResourceType.ASSERT);
			item.color = COLORS[i];
			item.width = WIDTHS[i];
			list.add(item);
		}
	}

	public int getCount() {
		return list.size();
	}

	public ResourceItem getItem(int index) {
		return list.get(index);
	}
}
