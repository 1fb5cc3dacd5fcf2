/*
 * Lists background plate choices in a horizontal list and reports taps to an
 * OnTemplateFreedomPlateStyleListener. The constructor inflates the layout and hooks the return
 * button. It has PlateResourceList load plates for the given typeMF and BgStyle, then copies them
 * into a new adapter in loadPlates. A tap marks the row as selected before the listener receives
 * its index. release drops the provider and the list view and disposes the adapter, after which
 * the bar cannot be reloaded or tapped.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.frames.PlateResourceList;
import com.mirino.libfreecollage.view.FreeView;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewFreePlateStyleBar extends RelativeLayout implements AdapterView.OnItemClickListener {

	/** plate listview */
	private WBHorizontalListView listView;

	private FrameLayout returnLayout;

	private PlateResourceList plateProvider;

	ResourceListAdapter adapter;

	public ViewFreePlateStyleBar(Context context, int typeMF, FreeView.BgStyle procType) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_platestyle, this, true);

		listView = (WBHorizontalListView) findViewById(R.id.plateStyleList);

		returnLayout = (FrameLayout) findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onReturnClicked();
				}
			}
		});

		// init plate provider
		plateProvider = new PlateResourceList(context);
		// The provider must load its plates first, because this class's loadPlates reads its count
		// and items.
		plateProvider.loadPlates(typeMF, procType);
		loadPlates();
	}

	/** private listener **/
	private OnTemplateFreedomPlateStyleListener listener;

	/**
	 * plate listener
	 */
	public interface OnTemplateFreedomPlateStyleListener {
		public void onReturnClicked();

		public void onPlateSelected(int index);
	}

	public void setOnTemplateFreedomPlateStyleListener(OnTemplateFreedomPlateStyleListener listener) {
		this.listener = listener;
	}

	private void loadPlates() {
		// Copies every provider entry into an array in provider order, so list position i is
		// provider item i; a count of 0 gives an empty list.
		int count = plateProvider.getCount();
		ResourceItem[] items = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			items[i] = plateProvider.getItem(i);
		}
		// reset plate
		if (adapter != null) {
			// A reload disposes the previous adapter before the new one replaces it.
			adapter.dispose();
		}
		adapter = null;
		listView.setVisibility(View.VISIBLE);
		// apply plate
		adapter = new ResourceListAdapter(getContext(), items);
		adapter.setItemSize(110, 70, 70);
		adapter.setItemBackground(true,
				org.win.lib.bitmap.res.DrawableBitmapUtil.getBitmap(getContext(), R.drawable.adapter_item_select_bg));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * marks the item as selected and reports it to the listener
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View selectedView, int position, long id) {
		// The position matches the provider index, because loadPlates keeps provider order.
		adapter.setSelectPosition(position);
		if (listener != null) {
			listener.onPlateSelected(position);
		}
	}

	/**
	 * drops the provider, the list view and the adapter
	 */
	public void release() {
		// Meant as the last call on this bar: afterwards adapter and listView are null, so a later
		// tap or reload would fail.
		if (plateProvider != null) {
			plateProvider = null;
		}
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		if (adapter != null) {
			adapter.dispose();
		}
		adapter = null;
	}
}
