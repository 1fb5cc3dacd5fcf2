/*
 * Sub-panel that shows a horizontal list of solid-color entries from ColorBgProvider. A tap
 * reports the provider's item at that position to ColorBgListener, and the back button asks the
 * listener to close the panel. The constructor inflates the layout and fills the list at once, and
 * release drops the provider and disposes the adapter.
 */
package com.mirino.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.background.ColorBgProvider;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {
	public interface ColorBgListener
	{
		public void onBackClicked();
		public void onColorSelected(ResourceItem item);
	}

	private ColorBgListener listener;
	private WBHorizontalListView colorList;
	ResourceListAdapter adapter;
	private ColorBgProvider colorProvider;
	private View backBtn;
	public ViewTemplateColorBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_colorbg, this, true);
		
		colorList = (WBHorizontalListView) findViewById(R.id.colorbgList);
		backBtn = findViewById(R.id.ly_back);
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so it must be set before the back
				// button can be tapped.
				listener.onBackClicked();
			}
		});
		loadColors();
	}
	
	public void setOnSizeColorBgSeletorListener(ColorBgListener listener)
	{
		this.listener = listener;
	}
	
	private void loadColors()
	{
		if (colorProvider == null)
		{
			colorProvider = new ColorBgProvider();
		}
		
		// List index i holds getRes(i), so onItemClick can map a tapped position straight back to
		// the same provider item.
		int count = colorProvider.getCount();
		ResourceItem items[] = new ResourceItem[count];
		for (int i = 0; i < count; ++i)
		{
			items[i] = colorProvider.getRes(i);
		}
		// Dispose any earlier adapter before replacing it, so reloading leaves no undisposed
		// adapter behind.
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
		colorList.setVisibility(View.VISIBLE);
		adapter = new ResourceListAdapter(getContext(), items);
		adapter.setImageSize(40, 40);
		colorList.setAdapter(adapter);
		colorList.setOnItemClickListener(this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ResourceItem colorItem = null;
		if (colorProvider != null)
		{
			// After release the provider is null, so a late tap passes null to the listener.
			colorItem = colorProvider.getRes(position);
		}
		if (listener != null)
		{
			listener.onColorSelected(colorItem);
		}
	}
	
	public void release()
	{
		if (colorProvider != null)
		{
			colorProvider = null;
		}
		if (colorList != null)
		{
			// Detach the adapter from the list before disposing it, so the list stops reading from
			// it.
			colorList.setAdapter(null);
			colorList = null;
		}
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
	}

}
