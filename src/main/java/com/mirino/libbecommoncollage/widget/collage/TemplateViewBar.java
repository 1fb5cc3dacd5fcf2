/*
 * Shows the collage templates from a TemplateManager in a horizontal list and applies the tapped
 * one to a bound TemplateView. setManager fills the list and sets the click listener, so taps can
 * only arrive after it. setTemplateView must already have been called by then, because onItemClick
 * uses the view directly. The chosen index is written to CollageConfig and read back as the
 * starting highlight whenever the list is rebuilt, so the selection carries over between bars.
 */
package com.mirino.libbecommoncollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.R;
import com.mirino.libbecommoncollage.widget.background.TemplateAdapter;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.templates.TemplateManager;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

public class TemplateViewBar extends FrameLayout implements AdapterView.OnItemClickListener {

	private TemplateView templateView;
	private TemplateManager manager;
	public TemplateAdapter templateAdapter;
	private WBHorizontalListView listView;

	public TemplateViewBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private int viewWidth;
	private int viewHeight;

	/**
	 * Inflates the bar's layout into this view, paints the function area white and sets its height
	 * from the shared bar-height dimension.
	 */
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_collage_template, this, true);
		RelativeLayout funLayout = (RelativeLayout) this
				.findViewById(R.id.function_area);
		funLayout.setBackgroundColor(getResources()
				.getColor(R.color.white));
		RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) funLayout
				.getLayoutParams();
		barParams.height = (int) getContext().getResources().getDimension(
				R.dimen.collage_common_bar_height);

		listView = (WBHorizontalListView) this.findViewById(R.id.hrzTemplate);

	}

	/**
	 * Reads the view's FrameLayout parameters to record its size, so the view must already carry
	 * FrameLayout.LayoutParams.
	 */
	public void setTemplateView(TemplateView templateView) {
		this.templateView = templateView;
		LayoutParams lp = (FrameLayout.LayoutParams) templateView
				.getLayoutParams();
		this.viewHeight = lp.height;
		this.viewWidth = lp.width;
	}

	/**
	 * A null manager is ignored and the current list stays as it is.
	 */
	public void setManager(TemplateManager manager) {
		if (manager == null) {
			return;
		}
		this.manager = manager;
		loadTemplates();
	}

	private void loadTemplates() {
		int count = manager.getCount();
		ResourceItem[] items = new ResourceItem[count];

		for (int i = 0; i < count; i++) {
			items[i] = manager.getTemplate(i);
		}
		// The old adapter is released before it is replaced, so a second setManager call does not
		// leave the previous adapter holding its resources.
		if (templateAdapter != null) {
			templateAdapter.release();
		}
		templateAdapter = null;
		templateAdapter = new TemplateAdapter(getContext(), items);
		templateAdapter.setSelectedPosition(CollageConfig.getTemplateIndex());
		listView.setAdapter(templateAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		templateAdapter.setSelectedPosition(pos);
		float w = getResources().getDimension(
				R.dimen.adapter_item_container_size);
		// Scrolls so the tapped item sits two slots from the left edge: with items 60px wide, pos
		// 5 scrolls to 180px, while pos 0 or 1 gives a negative offset.
		listView.scrollTo((int) (w * (pos - 2)));
		CollageTemplate temp = manager.getTemplate(pos);
		CollageConfig.setTemplateIndex(pos);
		// After the template is set, rotation goes back to 0 and the shadow and frame style from
		// CollageConfig are applied again, so the new layout shows the current settings.
		templateView.setTemplate(temp);
		templateView.setRotationDegree(0);
		templateView.setShadow(CollageConfig.isShadowEnabled());
		templateView.setFrameStyle(CollageConfig.getFrameStyle());
	}

}
