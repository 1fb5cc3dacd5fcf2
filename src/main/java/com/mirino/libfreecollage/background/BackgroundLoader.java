package com.mirino.libfreecollage.background;

import android.content.Context;

import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The backgrounds of the free collage strip, from assets: bg/free/NN_i.png (icon), NN_11.png
 * (1:1), NN_54.png (4:5) and, for every fourth one, fg/free/NN.png (a foreground).
 */
public class BackgroundLoader {
	private static final String PREFS = "free_bg_applied";
	/** Positions that show the "download" gate the first time they are picked. */
	private static final String APPLY_IDX = ",1,5,7,8,9,14,19,23,24,";

	private final List<BackgroundItem> list = new ArrayList<BackgroundItem>();

	public BackgroundLoader(Context context, int count) {
		for (int i = 0; i < count; i++) {
			String n = String.format("%02d", i + 1);
			BackgroundItem item = new BackgroundItem();
			item.setContext(context);
			item.setName("free_bg_" + n);
			item.setIconFileName("bg/free/" + n + "_i.png");
			item.setIconType(ResourceItem.ResourceType.ASSERT);
			item.setImageFileName("bg/free/" + n + "_11.png");
			item.setImageType(ResourceItem.ResourceType.ASSERT);
			item.setImage54FileName("bg/free/" + n + "_54.png");
			if (i % 4 == 3) {
				item.setFgFileName("fg/free/" + n + ".png");
			}
			item.setApply(APPLY_IDX.contains("," + i + ","));
			list.add(item);
		}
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
