/*
 * Presents the frame borders from a FrameBorderManager in a horizontal list and reports picks
 * through OnTemplateFrameSelectListener. The constructor inflates the layout, stores the item
 * height, hooks the close button to onReset and then builds the list, so the height is in place
 * before the adapter is made. A tap highlights the item, scrolls it to the screen centre and
 * passes the matching ResourceItem to the listener.
 */
package com.mirino.libbecommoncollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.background.TemplateAdapter;

import com.mirino.libbecommoncollage.widget.frame.FrameBorderManager;
import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewTemplateFrame extends FrameLayout implements
		AdapterView.OnItemClickListener {

	private WBHorizontalListView frameList;

	private FrameBorderManager frameManager;

	private int itemHeight;

	private OnTemplateFrameSelectListener selectorListener;

	/**
	 * The item height is an extra argument, so this view is built in code; the layout inflater
	 * only calls the two-argument constructor.
	 */
	public ViewTemplateFrame(Context context, AttributeSet attrs, int itemHeight) {
		super(context, attrs);

		/** 初始化界面 */
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_view_template_frame, this, true);
		frameList = (WBHorizontalListView) findViewById(R.id.frameList);
		this.itemHeight = itemHeight;

		findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selectorListener != null){
					selectorListener.onReset();
				}
			}
		});
		
		loadFrames();
	}

	public void setOnTemplateFrameSeletorListener(
			OnTemplateFrameSelectListener selectorListener) {
		this.selectorListener = selectorListener;
	}

	TemplateAdapter frameAdapter;

	/**
	 * The manager is created on the first load only, and any old adapter is released before a new
	 * one replaces it.
	 */
	private void loadFrames() {
		if (frameManager == null) {
			frameManager = new FrameBorderManager(getContext());
		}
		int count = frameManager.getCount();
		ResourceItem[] items = new ResourceItem[count];

		for (int i = 0; i < count; i++) {
			items[i] = frameManager.getResourceItem(i);
		}
		if (frameAdapter != null) {
			frameAdapter.release();
		}
		frameAdapter = null;
		frameAdapter = new TemplateAdapter(getContext(), items, itemHeight);
		frameList.setAdapter(frameAdapter);
		frameList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		frameAdapter.setSelectedPosition(pos);

		if (frameList != null) {
			int tempWidth = ScreenUtil.dip2px(getContext(), 80.0F);
			int screenWidth = ScreenUtil.getScreenWidth(getContext());
			// Centres the tapped item: if 80dp is 240px on a 1080px screen, pos 5 gives 1200 +
			// (240 - 1080) / 2 = 780, which puts the item's centre (1320) at mid-screen.
			int width = tempWidth * pos + (tempWidth - screenWidth) / 2;
			frameList.scrollTo(width);
		}

		ResourceItem item = null;
		if (frameManager != null) {
			item = frameManager.getResourceItem(pos);
		}
		if (selectorListener != null) {
			selectorListener.onFrameSelected(item);
		}
	}

	/**
	 * onReset fires from the close button; onFrameSelected receives the manager's item at the
	 * tapped position.
	 */
	public interface OnTemplateFrameSelectListener {
		void onReset();
		void onFrameSelected(ResourceItem item);
	}

}
