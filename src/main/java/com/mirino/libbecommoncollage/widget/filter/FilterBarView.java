/*
 * Provides one shared horizontal bar of photo filters that applies the tapped filter to a bound
 * TemplateView. getInstance creates and fills the bar once, then detaches it from any earlier
 * parent on every call so the caller can add it again. bindTemplate sets the target view and
 * whether a filter goes to one image or to all of them. release tears down the shared instance, so
 * the next getInstance builds a fresh bar.
 */
package com.mirino.libbecommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libbecommoncollage.R;

import org.cyvirix.libcommoncollage.filter.FilterManager;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.widget.WBHorizontalListView;

public class FilterBarView extends FrameLayout implements AdapterView.OnItemClickListener {

	private WBHorizontalListView listView;

	private TemplateView templateView;

	protected FilterListAdapter adapter;

	protected FilterManager filterManager;

	protected Bitmap bitmap;

	/**
	 * When true a tap goes through setFilter; when false it goes through setAllFilter.
	 */
	private boolean singleFilter = true;

	/**
	 * The single shared bar; it is null until the first getInstance call and again after release.
	 */
	private static FilterBarView instance;

	/**
	 * 获取实例方法
	 */
	public static FilterBarView getInstance(Context context) {
		if (instance == null) {
			instance = new FilterBarView(context);
			instance.init();
		}
		// A view can have only one parent, so the bar is removed from its old parent before it is
		// handed out again.
		if (instance.getParent() != null) {
			((ViewGroup) instance.getParent()).removeView(instance);
		}
		return instance;
	}

	private FilterBarView(Context context) {
		super(context);
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.common_collage_template, this, true);
		listView = (WBHorizontalListView) this.findViewById(R.id.hrzTemplate);
		loadFilters();
	}

	private void loadFilters() {
		filterManager = new FilterManager(getContext());
		int count = filterManager.getCount();
		// Every filter preview is drawn from this one sample asset, which is set below as the
		// source bitmap of each filter.
		bitmap = BitmapDecoder.decodeAsset(getResources(), "filter/mm.jpg");
		InstaFilter[] items = new InstaFilter[count];
		for (int i = 0; i < count; i++) {
			items[i] = (InstaFilter) filterManager.getResourceItem(i);
			if (items[i] != null) {
				items[i].setSrcBitmap(bitmap);
			}
		}
		if (adapter != null) {
			adapter.recycle();
		}
		adapter = new FilterListAdapter(getContext(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 释放资源方法
	 */
	public void release() {
		// Acts on the static instance whichever object it is called on: it clears the bound view,
		// detaches and recycles the adapter and recycles the sample bitmap.
		if (instance != null) {
			instance.templateView = null;
			instance.listView.setAdapter(null);
			if (instance.adapter != null) {
				instance.adapter.recycle();
				instance.adapter = null;
			}

			if (instance.bitmap != null && !instance.bitmap.isRecycled()) {
				instance.bitmap.recycle();
			}
			instance.bitmap = null;
		}
		instance = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (filterManager == null) {
			return;
		}
		adapter.select(pos);
		float w = getResources().getDimension(
				R.dimen.adapter_item_container_size);
		// Scrolls the tapped item to two slots from the left edge, by the same rule as the
		// template bar.
		listView.scrollTo((int) (w * (pos - 2)));
		InstaFilter filter = (InstaFilter) filterManager.getResourceItem(pos);
		// Without a bound view, a tap only moves the highlight.
		if (templateView != null) {
			if (singleFilter) {
				templateView.setFilter(filter);
			} else {
				templateView.setAllFilter(filter);
			}
		}
	}

	/**
	 * Returns this so the binding can be chained after getInstance.
	 */
	public FilterBarView bindTemplate(TemplateView templateView,
			boolean singleFilter) {
		this.templateView = templateView;
		this.singleFilter = singleFilter;
		return this;
	}
}
