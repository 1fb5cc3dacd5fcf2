/*
 * Inflates the bottom tool bar and wires five tappable areas to one listener that receives the
 * matching BottomBarItem. Taps are dropped while no listener is set. It also sizes the button row
 * to fill the screen or, on narrow screens, to be wide enough for the items at 56dp each. The
 * image views are looked up and stored.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirino.libfreecollage.R;

import org.win.lib.util.ScreenUtil;

public class ViewFreeBottomBar extends LinearLayout {

	/**
	 * Its length feeds the row width calculation in initViews.
	 */
	public static enum BottomBarItem {
		Filter, Background, label, Frame, Sticker, Common
	}

	public static interface OnFreeBottomBarItemClickListener {
		public void onItemClicked(BottomBarItem item);
	}

	private int visibleCount = 5;

	OnFreeBottomBarItemClickListener itemClickListener;

	public void setOnFreeBottomBarItemClickListener(OnFreeBottomBarItemClickListener listener) {
		this.itemClickListener = listener;
	}

	private View layoutBackground, layoutLabel, layoutCommon, layoutFrame, layoutSticker;

	private ImageView imageBackground, imageFrame, imageSticker;
	private ImageView imageCommon, imageLabel;

	/**
	 * Takes an AttributeSet, so this is the constructor used when the bar is inflated from XML.
	 */
	public ViewFreeBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	protected void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_bottom_bar, this, true);

		layoutBackground = findViewById(R.id.ly_bg);
		layoutBackground.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClicked(BottomBarItem.Background);
			}
		});

		layoutLabel = findViewById(R.id.ly_label);
		layoutLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClicked(BottomBarItem.label);
			}
		});

		layoutCommon = findViewById(R.id.ly_common);
		layoutCommon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClicked(BottomBarItem.Common);
			}
		});

		layoutFrame = findViewById(R.id.ly_frame);
		layoutFrame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClicked(BottomBarItem.Frame);
			}
		});

		layoutSticker = findViewById(R.id.ly_sticker);
		layoutSticker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClicked(BottomBarItem.Sticker);
			}
		});

		imageBackground = (ImageView) findViewById(R.id.img_bg);
		imageFrame = (ImageView) findViewById(R.id.img_frame);
		imageSticker = (ImageView) findViewById(R.id.img_sticker);
		imageCommon = (ImageView) findViewById(R.id.img_common);
		imageLabel = (ImageView) findViewById(R.id.img_label);

		LinearLayout ll = (LinearLayout) findViewById(R.id.bottom_button_fl);
		// Screen width in dp is compared with the dp the items need: six enum values minus one
		// gives 5 × 56 = 280dp.
		int itemAllWidth = ScreenUtil.getScreenWidthDp(getContext());
		// 56dp per item, one item fewer than the enum holds
		int allwidth = (BottomBarItem.values().length - 1) * 56;

		// On a 360dp screen, 360 > 280, so the row is at least the full screen width in pixels; on
		// a 270dp screen the row gets 280dp converted to pixels and is wider than the screen. At
		// exactly 280dp both branches give the same width.
		if (itemAllWidth > allwidth) {
			ll.setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
		} else {
			ll.setMinimumWidth(ScreenUtil.dip2px(getContext(), allwidth));
		}
	}
}
