/*
 * Lazily creates one shared list of scaled backgrounds whose entries pair a png thumbnail with a
 * jpg main image under common_bg/bg2.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;

import org.win.lib.resource.ResourceBitmap;

public class ScaleBg2Provider extends BackgroundResourceList {
	private static ScaleBg2Provider instance = null;

	protected ScaleBg2Provider(Context context, int num) {
		super(context, num);
	}

	public static ScaleBg2Provider getInstance(Context context, int num) {
		if (instance == null) {
			// Only the first call's num and application context are used; later calls return this
			// instance unchanged.
			instance = new ScaleBg2Provider(context.getApplicationContext(), num);
		}
		return instance;
	}

	@Override
	protected void initResources(int num) {
		ResourceBitmap template;
		// For num 2 this adds bg2_1 and bg2_2, the latter with bg_icon_2.png and bg_main_2.jpg;
		// num below 1 adds nothing.
		for (int i = 1; i <= num; i++) {
			template = createResource("bg2_" + String.valueOf(i), ResourceBitmap.FitType.SCALE,
					"common_bg/bg2/bg_icon_" + String.valueOf(i) + ".png",
					"common_bg/bg2/bg_main_" + String.valueOf(i) + ".jpg");
			addResource(template);
		}
	}
}
