/*
 * Builds the background picker panel: it inflates its layout, sizes the root, attaches a
 * BackgroundImageAdapter for the given provider type, and reports choices and the back button to
 * one listener. A click marks the row in the adapter and passes the matching ResourceItem from the
 * same singleton provider the adapter uses. The back button releases the adapter's bitmaps before
 * notifying the listener.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mirino.libbecommoncollage.R;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.lib.util.ScreenUtil;

public class BackgroundImageChooser extends FrameLayout {

	public interface OnBackgroundChooseListener {
		/**
		 * 图片替换
		 */
		public void onBackgroundChosen(ResourceItem bg);

		public void onBackClicked();
	}

	private Context context = null;
	private OnBackgroundChooseListener listener = null;
	private WBHorizontalListView listView;
	private BackgroundImageAdapter adapter;
	int minHeight = 0;
	private int providerType = 1;
	private int itemCount = 0;

	public BackgroundImageChooser(Context context, AttributeSet attrs, int minHeight, int type, int numCount) {
		super(context, attrs);
		this.context = context;
		this.minHeight = minHeight;
		this.providerType = type;
		this.itemCount = numCount;
		init(context);
	}

	public void setOnCommonCollageBackgroundImageChooseListener(OnBackgroundChooseListener listener) {
		this.listener = listener;
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_collage_background_image, this, true);
		RelativeLayout root = (RelativeLayout) findViewById(R.id.ly_root);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
		// The root takes the larger of minHeight and 70dp: where 70dp converts to 210px, minHeight
		// 300 gives 300 and minHeight 150 gives 210.
		int height = ScreenUtil.dip2px(this.context, 70.0f);
		if (minHeight > height) {
			params.height = minHeight;
		} else {
			params.height = height;
		}
		listView = (WBHorizontalListView) findViewById(R.id.hrzBackgroundImage);
		adapter = new BackgroundImageAdapter(context, providerType, itemCount);
		listView.setAdapter(adapter);
		// -1 matches no row, so the list starts with nothing checked.
		adapter.setSelectedPosition(-1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectedPosition(position);
				if (listener != null) {
					// Same type mapping as the adapter's constructor, so the item comes from the
					// provider instance that drew the row, already created with itemCount.
					if (providerType == 0) {
						listener.onBackgroundChosen(ScaleBg0Provider.getInstance(BackgroundImageChooser.this.context, itemCount).getResourceItem(position));
					} else if (providerType == 1) {
						listener
								.onBackgroundChosen(TitleBg1Provider.getInstance(BackgroundImageChooser.this.context, itemCount).getResourceItem(position));
					} else if (providerType == 2) {
						listener.onBackgroundChosen(ScaleBg2Provider.getInstance(BackgroundImageChooser.this.context, itemCount)
								.getResourceItem(position));
					} else {
						listener.onBackgroundChosen(TitleBg3Provider.getInstance(BackgroundImageChooser.this.context, itemCount)
								.getResourceItem(position));
					}
				}
			}
		});
		findViewById(R.id.ly_background_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				release();
				if (listener != null) {
					listener.onBackClicked();
				}
			}
		});
	}

	/**
	 * Recycles the row bitmaps and drops the adapter reference; a second call finds null and does
	 * nothing.
	 */
	public void release() {
		if (null != adapter) {
			adapter.release();
			adapter = null;
		}
	}
}
