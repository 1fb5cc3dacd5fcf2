package org.cyvirix.libcommoncollage.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.manager.ResourceManager;

/**
 * The filters of the filter bars: one InstaFilter per GPUFilterType, NOFILTER first.
 */
public class FilterManager implements ResourceManager {

	private final List<InstaFilter> filters = new ArrayList<InstaFilter>();

	public FilterManager(Context context) {
		for (GPUFilterType type : GPUFilterType.values()) {
			InstaFilter filter = new InstaFilter();
			filter.setContext(context);
			filter.setName(type.name());
			filter.setFilterType(type);
			filters.add(filter);
		}
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public InstaFilter getResourceItem(int position) {
		return filters.get(position);
	}
}
