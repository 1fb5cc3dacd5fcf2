package com.mirino.libfreecollage.background;

import android.content.Context;

import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The backgrounds of the free collage strip, from the drawables free_bg_NN_i (icon), free_bg_NN_11
 * (1:1), free_bg_NN_54 (4:5) and, for every fourth one, free_fg_NN (a foreground).
 */
public class BackgroundLoader {
	private static final String PREFS = "free_bg_applied";
	/** Positions that show the "download" gate the first time they are picked. */
	private static final String APPLY_IDX = ",1,5,7,8,9,14,19,23,24,";

	private final List<BackgroundItem> list = new ArrayList<BackgroundItem>();

	public BackgroundLoader(Context context, int count) {
		for (int i = 0; i < count; i++) {
			String n = "free_bg_" + String.format("%02d", i + 1);
			BackgroundItem item = new BackgroundItem();
			item.setContext(context);
			item.setName(n);
			item.setIconType(ResourceItem.ResourceType.RES);
			item.setIconId(drawable(context, n + "_i"));
			item.setImageType(ResourceItem.ResourceType.RES);
			item.setImageID(drawable(context, n + "_11"));
			item.setImage54Id(drawable(context, n + "_54"));
			if (i % 4 == 3) {
				item.setFgFileName(String.format("free_fg_%02d", i + 1));
			}
			item.setApply(APPLY_IDX.contains("," + i + ","));
			list.add(item);
		}
	}

	static int drawable(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public List<BackgroundItem> getBgList() {
		return list;
	}

	public static boolean isApplied(Context context, String name) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name, false);
	}

	public static void markApplied(Context context, String name) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
	}
}
