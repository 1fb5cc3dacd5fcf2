/*
 * Lazily creates one shared list of scaled backgrounds whose entries pair a png thumbnail with a
 * jpg main image under common_bg/bg0.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;

import org.win.lib.resource.ResourceBitmap;

public class ScaleBg0Provider extends BackgroundResourceList {
	private static ScaleBg0Provider instance = null;

	protected ScaleBg0Provider(Context context, int num) {
		super(context, num);
	}

	public static ScaleBg0Provider getInstance(Context context, int num) {
		if (instance == null) {
			// Only the first call's num and application context are used; later calls return this
			// instance unchanged.
			instance = new ScaleBg0Provider(context.getApplicationContext(), num);
		}
		return instance;
	}

	@Override
	protected void initResources(int num) {
		ResourceBitmap template;
		// For num 2 this adds bg0_1 and bg0_2, the latter with bg_icon_2.png and bg_main_2.jpg;
		// num below 1 adds nothing.
		for (int i = 1; i <= num; i++) {
			template = createResource("bg0_" + String.valueOf(i), ResourceBitmap.FitType.SCALE,
					"common_bg/bg0/bg_icon_" + String.valueOf(i) + ".png",
					"common_bg/bg0/bg_main_" + String.valueOf(i) + ".jpg");
			addResource(template);
		}
	}
}
