package com.mirino.libfreecollage.widget.bg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import org.win.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;

/**
 * One page of a background group's items (BgStickerProvider), as a grid; a tap reports the item.
 */
public class StickerPagerFragment extends Fragment {
	public interface StickerSelectListener {
		void onSelect(ResourceItem item, int category);
	}

	private int page;
	private int group;
	private StickerSelectListener selectListener;
	private ResourceListAdapter adapter;

	public void setPageInfo(int page, int group) {
		this.page = page;
		this.group = group;
	}

	public void setSelectListener(StickerSelectListener listener) {
		selectListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BgStickerProvider provider = new BgStickerProvider(getContext(), group,
				OnlineResourceManager.getGroups(OnlineBgStoreActivity.STORE_TYPE));
		int pages = Math.max(1, BgGroupProvider.getPageCount(group));
		int perPage = (provider.getCount() + pages - 1) / pages;
		int from = Math.min(provider.getCount(), page * perPage);
		int to = Math.min(provider.getCount(), from + perPage);
		final ResourceItem[] items = new ResourceItem[to - from];
		for (int i = from; i < to; i++) {
			items[i - from] = provider.getResourceItem(i);
		}
		GridView grid = new GridView(getContext());
		grid.setNumColumns(5);
		adapter = new ResourceListAdapter(getContext(), items);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (selectListener != null) {
					selectListener.onSelect(items[position], group);
				}
			}
		});
		return grid;
	}

	public void release() {
		selectListener = null;
		if (adapter != null) {
			adapter.dispose();
			adapter = null;
		}
	}
}
