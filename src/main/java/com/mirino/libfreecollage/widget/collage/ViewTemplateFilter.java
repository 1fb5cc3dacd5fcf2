/*
 * Loads every FilterManager entry into a horizontal list as soon as the view is constructed, then
 * forwards taps to FilterListener. loadFilters stores getResourceItem(i) at list index i, so
 * onItemClick can resolve a position by asking the provider again. release clears the provider,
 * detaches the list's adapter and disposes it.
 */
package com.mirino.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.R;
import org.cyvirix.libcommoncollage.filter.FilterManager;

import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

/**
 * Horizontal list of FilterManager entries. A tap reports the provider's item at that position.
 */
public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {
	public interface FilterListener
	{
		public void onFilterSelected(ResourceItem item);
	}

	private FilterListener listener;
	private WBHorizontalListView filterList;
	ResourceListAdapter adapter;
	private FilterManager filterProvider;

	private GPUFilterType selectedFilter = null;
	public ViewTemplateFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_filter, this, true);
		
		filterList = (WBHorizontalListView) findViewById(R.id.hrzList);
		loadFilters();
	}
	
	public void setOnTemplateFilterSeletorListener(FilterListener listener)
	{
		this.listener = listener;
	}
	
	private void loadFilters()
	{
		if (filterProvider == null)
		{
			filterProvider = new FilterManager(getContext());
		}
		
		int count = filterProvider.getCount();
		ResourceItem items[] = new ResourceItem[count];
		for (int i = 0; i < count; ++i)
		{
			items[i] = filterProvider.getResourceItem(i);
		}
		// Dispose any earlier adapter before replacing it, so reloading leaves no undisposed
		// adapter behind.
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
		filterList.setVisibility(VISIBLE);
		adapter = new ResourceListAdapter(getContext(), items);
		filterList.setAdapter(adapter);
		filterList.setOnItemClickListener(this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ResourceItem filterItem = null;
		if (filterProvider != null)
		{
			// After release the provider is null, so the listener is still called, but with null.
			filterItem = filterProvider.getResourceItem(position);
		}
		if (listener != null)
		{
			// This class makes no setSelectPosition call, unlike the background panels, so it
			// leaves the adapter's selection unchanged.
			listener.onFilterSelected(filterItem);
		}
	}
	
	public void release()
	{
		if (filterProvider != null)
		{
			filterProvider = null;
		}
		if (filterList != null)
		{
			// Detach the adapter from the list before disposing it, so the list stops reading from
			// it.
			filterList.setAdapter(null);
			filterList = null;
		}
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
	}
}
