/*
 * Wraps the shared FilterBarView in an inflated single-filter panel that a caller places into its
 * own container. The calls go in this order: getInstance, then setTemplate to bind the view the
 * filters act on, then attachTo to add the panel. The back button releases the panel and drops the
 * static instance, which empties both the function area and the container.
 */
package com.mirino.libbecommoncollage.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirino.libbecommoncollage.R;

import org.cyvirix.libcommoncollage.view.TemplateView;

public class PhotoEditFilterBarView extends LinearLayout {

	private RelativeLayout functionArea;

	private FilterBarView filterBar;

	private View contentView;

	private static PhotoEditFilterBarView instance;

	/**
	 * 获取实例方法
	 */
	public static PhotoEditFilterBarView getInstance(Context context) {
		// A new instance is created on first use or when the context changes; init runs on every
		// call, inflating a new panel and moving the shared filter bar into it.
		if (instance == null || instance.getContext() != context) {
			instance = new PhotoEditFilterBarView(context);
		}
		instance.init();
		return instance;
	}

	public PhotoEditFilterBarView(Context context) {
		super(context);
	}

	public PhotoEditFilterBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The panel is inflated without a parent, and attachTo adds it rather than this LinearLayout.
	 * FilterBarView.getInstance detaches the shared bar from any earlier panel, so it can be added
	 * here.
	 */
	private void init() {
		contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.collage_view_single_filter_bar, null, false);
		functionArea = (RelativeLayout) contentView
				.findViewById(R.id.function_area);
		filterBar = FilterBarView.getInstance(getContext());
		functionArea.addView(filterBar);
		contentView.findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				instance.release();
				instance = null;
			}
		});
	}

	public PhotoEditFilterBarView setTemplate(TemplateView templateView) {
		if (this.filterBar != null) {
			// Always binds in single-filter mode, so a tap filters only the selected image.
			filterBar.bindTemplate(templateView, true);
		}
		return this;
	}

	/**
	 * 释放资源方法
	 */
	public void release() {
		// Removes the shared bar from this panel and clears the whole container passed to
		// attachTo, including anything else it held.
		if (functionArea != null) {
			functionArea.removeAllViews();
		}
		if (filterBar != null) {
			filterBar = null;
		}
		if (parentContainer != null) {
			parentContainer.removeAllViews();
			parentContainer = null;
		}
	}

	private ViewGroup parentContainer;

	/**
	 * Must follow getInstance, since contentView is created in init.
	 */
	public PhotoEditFilterBarView attachTo(ViewGroup container) {
		this.parentContainer = container;
		parentContainer.addView(contentView);
		return this;
	}
}
