package com.mirino.libfreecollage.widget.bg;

import android.content.Context;

/**
 * Page titles of one background group: its pages numbered from 1.
 */
public class StickerPagerTitles {
	private final int group;

	public StickerPagerTitles(Context context, int group) {
		this.group = group;
	}

	public int getCount() {
		return BgGroupProvider.getPageCount(group);
	}

	public CharSequence getTitle(int position) {
		return String.valueOf(position + 1);
	}
}
