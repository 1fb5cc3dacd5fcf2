/*
 * Lazily creates one shared list of title backgrounds whose entries pair a png thumbnail with a
 * png main image under common_bg/bg1.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;

import org.win.lib.resource.ResourceBitmap;

public class TitleBg1Provider extends BackgroundResourceList {
	private static TitleBg1Provider instance = null;

	protected TitleBg1Provider(Context context, int num) {
		super(context, num);
	}

	public static TitleBg1Provider getInstance(Context context, int num) {
		if (instance == null) {
			// Only the first call's num and application context are used; later calls return this
			// instance unchanged.
			instance = new TitleBg1Provider(context.getApplicationContext(), num);
		}
		return instance;
	}

	@Override
	protected void initResources(int num) {
		ResourceBitmap template;
		// For num 2 this adds bg1_1 and bg1_2, the latter with bg_icon_2.png and bg_main_2.png;
		// num below 1 adds nothing.
		for (int i = 1; i <= num; i++) {
			template = createResource("bg1_" + String.valueOf(i), ResourceBitmap.FitType.TITLE,
					"common_bg/bg1/bg_icon_" + String.valueOf(i) + ".png",
					"common_bg/bg1/bg_main_" + String.valueOf(i) + ".png");
			addResource(template);
		}
	}
}
