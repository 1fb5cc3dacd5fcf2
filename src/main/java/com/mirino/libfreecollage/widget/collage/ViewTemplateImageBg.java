/*
 * Sub-panel listing background images from a ResourceManager that the owner supplies, with a back
 * button that defers to ImageBgListener. Unlike the color and filter panels, the constructor loads
 * nothing. setBgImageManager stores the provider and fills the list, so it must be called before
 * any taps. A tap highlights that position and reports the provider's item at the same index, and
 * release clears the provider and disposes the adapter.
 */
package com.mirino.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.R;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {
	public interface ImageBgListener
	{
		public void onBackClicked();
		public void onImageSelected(ResourceItem item);
	}

	private ImageBgListener listener;
	private WBHorizontalListView imageList;
	ResourceListAdapter adapter;
	private ResourceManager imageProvider;

	private View backBtn;
	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_imgbg, this, true);
		
		imageList = (WBHorizontalListView) findViewById(R.id.imgbgList);
		backBtn = findViewById(R.id.ly_back);
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so it must be set before the back
				// button can be tapped.
				listener.onBackClicked();
			}
		});
	}
	
	public void setOnTemplateImageBgSeletorListener(ImageBgListener listener)
	{
		this.listener = listener;
	}
	
	public void setBgImageManager(ResourceManager bgImageMgr)
	{
		// Calling this again with another provider rebuilds the list and disposes the previous
		// adapter in loadImages.
		this.imageProvider = bgImageMgr;
		loadImages();
	}
	
	private void loadImages()
	{
		// Needs a non-null provider; setBgImageManager stores it just before this runs. List index
		// i holds getResourceItem(i), which onItemClick relies on.
		int count = imageProvider.getCount();
		ResourceItem items[] = new ResourceItem[count];
		for (int i = 0; i < count; ++i)
		{
			items[i] = imageProvider.getResourceItem(i);
		}
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
		imageList.setVisibility(VISIBLE);
		adapter = new ResourceListAdapter(getContext(), items);
		imageList.setAdapter(adapter);
		imageList.setOnItemClickListener(this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Highlight the tapped entry. The position indexes the same provider order that loadImages
		// used.
		adapter.setSelectPosition(position);
		ResourceItem imageItem = null;
		if (imageProvider != null)
		{
			imageItem = imageProvider.getResourceItem(position);
		}
		if (listener != null)
		{
			listener.onImageSelected(imageItem);
		}
	}
	
	public void release()
	{
		if (imageProvider != null)
		{
			imageProvider = null;
		}
		if (imageList != null)
		{
			// Detach the adapter from the list before disposing it, so the list stops reading from
			// it.
			imageList.setAdapter(null);
			imageList = null;
		}
		if (adapter != null)
		{
			adapter.dispose();
		}
		adapter = null;
	}

}
