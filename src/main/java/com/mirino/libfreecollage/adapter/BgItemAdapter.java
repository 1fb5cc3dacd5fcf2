package com.mirino.libfreecollage.adapter;

import android.content.Context;

import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.activity.free.widget.adapter.SelectItemAdapter;

/**
 * The background strip's adapter: square items of sizeDp (dp).
 */
public class BgItemAdapter extends SelectItemAdapter {
	public BgItemAdapter(Context context, ResourceItem[] items, int sizeDp) {
		super(context, items);
		setItemSize(sizeDp, sizeDp - 8, sizeDp - 8);
	}
}
