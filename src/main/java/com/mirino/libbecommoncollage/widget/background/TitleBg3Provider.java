/*
 * Lazily creates one shared list of title backgrounds whose entries pair a png thumbnail with a
 * png main image under common_bg/bg3.
 */
package com.mirino.libbecommoncollage.widget.background;

import android.content.Context;

import org.win.lib.resource.ResourceBitmap;

public class TitleBg3Provider extends BackgroundResourceList {
	private static TitleBg3Provider instance = null;

	protected TitleBg3Provider(Context context, int num) {
		super(context, num);
	}

	public static TitleBg3Provider getInstance(Context context, int num) {
		if (instance == null) {
			// Only the first call's num and application context are used; later calls return this
			// instance unchanged.
			instance = new TitleBg3Provider(context.getApplicationContext(), num);
		}
		return instance;
	}

	@Override
	protected void initResources(int num) {
		ResourceBitmap template;
		// For num 2 this adds bg3_1 and bg3_2, the latter with bg_icon_2.png and bg_main_2.png;
		// num below 1 adds nothing.
		for (int i = 1; i <= num; i++) {
			template = createResource("bg3_" + String.valueOf(i), ResourceBitmap.FitType.TITLE,
					"common_bg/bg3/bg_icon_" + String.valueOf(i) + ".png",
					"common_bg/bg3/bg_main_" + String.valueOf(i) + ".png");
			addResource(template);
		}
	}
}
