/*
 * Shows the border choices supplied by BorderResourceList in a horizontal list and reports taps to
 * an OnFreedomBorderStyleListener. The constructor inflates the layout, hooks the return button,
 * builds the provider from the grad value and fills the list through loadBorders. A tap marks the
 * row as selected in the adapter before the listener hears its index. release drops the provider
 * and the list view and disposes the adapter, after which loadBorders and onItemClick have nothing
 * to work on.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.border.BorderResourceList;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

/**
 * border style bar view
 * 
 */
public class ViewFreeBorderStyleBar extends RelativeLayout implements AdapterView.OnItemClickListener {

	/** border listview */
	private WBHorizontalListView listView;

	private FrameLayout returnLayout;

	private BorderResourceList borderProvider;
	
	ResourceListAdapter adapter;

	/**
	 * grad is handed unchanged to BorderResourceList.
	 */
	public ViewFreeBorderStyleBar(Context context, int grad) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_borderstyle, this, true);

		listView = (WBHorizontalListView) findViewById(R.id.plateStyleList);

		returnLayout = (FrameLayout) findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onReturnClicked2();
				}
			}
		});

		// init border provider
		borderProvider = new BorderResourceList(context,grad);
		loadBorders();
	}
	
	/** private listener **/
	private OnFreedomBorderStyleListener listener;
	/**
	 * border listener
	 */
	public interface OnFreedomBorderStyleListener
	{
		public void onReturnClicked2();
		public void onBorderSelected(int index);
	}
	
	public void setOnFreedomBorderStyleListener(OnFreedomBorderStyleListener listener)
	{
		this.listener = listener;
	}

	private void loadBorders()
	{
		// Copies every provider entry into an array in provider order, so list position i is
		// provider item i; a count of 0 gives an empty list.
		int count = borderProvider.getCount();
		Log.i("collage", "border   count:" + count);
		ResourceItem[] items = new ResourceItem[count];
		for (int i = 0; i < count; i++)
		{
			items[i] = borderProvider.getItem(i);
		}
		// reset adapter
		if (adapter != null)
		{
			// A reload disposes the previous adapter before the new one replaces it.
			adapter.dispose();
		}
		adapter = null;
		listView.setVisibility(View.VISIBLE);
		// apply borders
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
		// The position matches the provider index, because loadBorders keeps provider order.
		adapter.setSelectPosition(position);
		if(listener !=null){
			listener.onBorderSelected(position);
		}
	}



	/**
	 * drops the provider, the list view and the adapter
	 */
	public void release() {
		// Meant as the last call on this bar: afterwards adapter and listView are null, so a later
		// tap or reload would fail.
		if (borderProvider != null) {
			borderProvider = null;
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
