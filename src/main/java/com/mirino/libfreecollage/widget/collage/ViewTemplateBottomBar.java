/*
 * Bottom toolbar that inflates its layout and sends a BottomBarItem to the registered listener
 * when one of its seven buttons is tapped; taps are dropped when no listener is set. initViews
 * also sizes the button row. With eight enum constants, the check uses (8 - 1) × 56 = 392 dp. On a
 * screen 411 dp wide, the row's minimum width becomes the full screen width in pixels. On a screen
 * 360 dp wide, it becomes 392 dp converted to pixels, which is wider than the screen.
 */
package com.mirino.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirino.libfreecollage.R;

import org.win.lib.util.ScreenUtil;

public class ViewTemplateBottomBar extends LinearLayout {
	public interface OnBottomBarItemClickListener {
		void onItemSelected(BottomBarItem item);
	}

	/**
	 * There are eight constants, but only seven are wired to buttons below, because Filter has
	 * none. The width check counts values().length - 1, so adding a constant changes that width.
	 */
	public enum BottomBarItem {
		Template, Adjust, Filter, Background, label, Frame, Sticker, Common
	}

	private View templateBtn, adjustBtn, bgBtn, labelBtn, frameBtn, stickerBtn,
			 commonBtn;
	private ImageView bgIcon, templateIcon, adjustIcon, frameIcon, stickerIcon,
			 commonIcon,labelIcon;
	private int selectedIndex = 7;
	/**
	 * Package-private and nullable; every click handler checks it before calling.
	 */
	OnBottomBarItemClickListener listener;

	public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void setOnTemplateBottomBarItemClickListener(
			OnBottomBarItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Called from the constructor. Each findViewById assumes the inflated layout holds the given
	 * id; if an id is missing, the following setOnClickListener or cast fails with
	 * NullPointerException.
	 */
	protected void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_bottom_bar, this, true);

		templateBtn = findViewById(R.id.ly_template);
		templateBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Template);
				}
			}
		});

		adjustBtn = findViewById(R.id.ly_adjust);
		adjustBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Adjust);
				}
			}
		});

		bgBtn = findViewById(R.id.ly_bg);
		bgBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Background);
				}
			}
		});
		
		labelBtn = findViewById(R.id.ly_label);
		labelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Reports the lower-case label constant, so listeners that compare against the
					// enum must use it exactly as named.
					listener.onItemSelected(BottomBarItem.label);
				}
			}
		});

		commonBtn = findViewById(R.id.ly_common);
		commonBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Common);
				}
			}
		});

		frameBtn = findViewById(R.id.ly_frame);
		frameBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Frame);
				}
			}
		});

		stickerBtn = findViewById(R.id.ly_sticker);
		stickerBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(BottomBarItem.Sticker);
				}
			}
		});

		templateIcon = (ImageView) findViewById(R.id.img_template);
		bgIcon = (ImageView) findViewById(R.id.img_bg);
		adjustIcon = (ImageView) findViewById(R.id.img_adjust);
		frameIcon = (ImageView) findViewById(R.id.img_frame);
		stickerIcon = (ImageView) findViewById(R.id.img_sticker);
		commonIcon = (ImageView) findViewById(R.id.img_common);
		labelIcon = (ImageView) findViewById(R.id.img_label);

		// fill the screen width when all buttons (56dp each) fit, else use their total width
		if(ScreenUtil.getScreenWidthDp(getContext()) > (BottomBarItem.values().length - 1) * 56){
			((LinearLayout)findViewById(R.id.bottom_button_fl)).setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
			
		}else{
			
			((LinearLayout)findViewById(R.id.bottom_button_fl)).setMinimumWidth(ScreenUtil.dip2px(getContext(),(BottomBarItem.values().length - 1) * 56));	
						
		}
	}
}
