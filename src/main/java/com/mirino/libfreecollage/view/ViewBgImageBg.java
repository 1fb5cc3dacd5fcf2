package com.mirino.libfreecollage.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mirino.libfreecollage.background.BackgroundItem;

import photoeditor.snapgrid.photocollage.activity.free.view.MakerViewBgHrzList;

/**
 * The library editor's name for the background strip: the same list, reporting each chosen (or,
 * once its gate ran, applied) background through one callback.
 */
public class ViewBgImageBg extends MakerViewBgHrzList {
	public interface ImageBgListener {
		void onImageBgSelected(BackgroundItem item);
	}

	public ViewBgImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnFreeImageBg_Listener(final ImageBgListener listener) {
		setOnFreeImageBg_Listener(new BgSelectListener() {
			@Override
			public void onBgSelected(BackgroundItem item) {
				listener.onImageBgSelected(item);
			}

			@Override
			public void onBgProgress(BackgroundItem item, int progress) {
			}

			@Override
			public void onBgApplied(BackgroundItem item) {
				listener.onImageBgSelected(item);
			}
		});
	}
}
