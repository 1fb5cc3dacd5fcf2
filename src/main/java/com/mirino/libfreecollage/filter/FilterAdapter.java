package com.mirino.libfreecollage.filter;

import android.content.Context;

import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;

/**
 * The filters of the free collage, one per GPUFilterType (the first is "no filter").
 */
public class FilterAdapter implements ResourceManager {
	private final InstaFilter[] filters;

	public FilterAdapter(Context context) {
		GPUFilterType[] types = GPUFilterType.values();
		filters = new InstaFilter[types.length];
		for (int i = 0; i < types.length; i++) {
			filters[i] = new InstaFilter();
			filters[i].setContext(context);
			filters[i].setName(types[i].name());
			filters[i].setFilterType(types[i]);
		}
	}

	@Override
	public int getCount() {
		return filters.length;
	}

	@Override
	public ResourceItem getResourceItem(int index) {
		return filters[index];
	}
}
