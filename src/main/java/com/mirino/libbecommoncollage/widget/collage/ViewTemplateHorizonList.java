/*
 * Lists collage templates from a TemplateManager horizontally and reports the tapped template
 * through OnTemplateChangedListener. The adapter's item height comes from setHeight and is read
 * only when setManager builds the list, so setHeight must come first or the items are made with
 * height 0. A tap highlights the item, centres it on screen and hands the template and its icon to
 * the listener.
 */
package com.mirino.libbecommoncollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.background.TemplateAdapter;

import org.cyvirix.libcommoncollage.widget.templates.TemplateManager;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

public class ViewTemplateHorizonList extends FrameLayout implements
		AdapterView.OnItemClickListener {

	private WBHorizontalListView templateList;

	private int itemHeight;

	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);

		/** 初始化界面 */
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_view_collage_template, this, true);
		templateList = (WBHorizontalListView) findViewById(R.id.templateList);
	}

	/**
	 * 设置模板资源管理器
	 */
	public void setManager(TemplateManager manager) {
		// A null manager is ignored, leaving the current list in place.
		if (manager == null) {
			return;
		}
		this.templateManager = manager;
		loadTemplates();
	}

	private TemplateManager templateManager;
	TemplateAdapter adapter;

	private void loadTemplates() {
		int count = templateManager.getCount();
		ResourceItem[] items = new ResourceItem[count];

		for (int i = 0; i < count; i++) {
			items[i] = templateManager.getTemplate(i);
		}
		// Releases the previous adapter before a repeated setManager call replaces it.
		if (adapter != null) {
			adapter.release();
		}
		adapter = null;
		adapter = new TemplateAdapter(getContext(), items, itemHeight);
		templateList.setAdapter(adapter);
		templateList.setOnItemClickListener(this);
	}

	public OnTemplateChangedListener changedListener;

	public void setOnTemplateChangedListener(
			OnTemplateChangedListener changedListener) {
		this.changedListener = changedListener;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		adapter.setSelectedPosition(pos);

		int tempWidth = ScreenUtil.dip2px(getContext(), 80.0F);
		int screenWidth = ScreenUtil.getScreenWidth(getContext());
		// Uses the same centring rule as the frame list: the item's start (tempWidth * pos) minus
		// half of the screen width less the item width.
		int width = tempWidth * pos + (tempWidth - screenWidth) / 2;
		templateList.scrollTo(width);

		CollageTemplate temp = templateManager.getTemplate(pos);
		if (changedListener != null) {
			// The listener receives the template's icon bitmap along with the template, so it can
			// show a preview without loading it again.
			changedListener.onTemplateChanged(temp.getIconBitmap(), temp);
		}
	}

	public interface OnTemplateChangedListener {
		void onTemplateChanged(Bitmap bitmap, ResourceItem tmp);
	}

	/**
	 * Affects only lists built after this call; the current adapter keeps its height.
	 */
	public void setHeight(int i) {
		this.itemHeight = i;
	}

}
