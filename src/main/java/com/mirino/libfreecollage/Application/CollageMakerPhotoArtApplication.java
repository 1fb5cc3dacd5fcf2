package com.mirino.libfreecollage.Application;

import android.app.Activity;
import android.app.Application;

/**
 * Process-wide state of the free collage editor: the low-memory flag that sizes decoded photos,
 * and the editor activity in front.
 */
public class CollageMakerPhotoArtApplication extends Application {
	private static boolean lowMemory;
	private static Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		lowMemory = Runtime.getRuntime().maxMemory() < 64L * 1024 * 1024;
	}

	public static boolean isLowMemory() {
		return lowMemory;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
}
