package com.mirino.libfreecollage.activity;

import android.content.Context;

/**
 * Whether the user bought the premium version. There is no purchase in this app, so never.
 */
public class ActivityUtils {
	public static boolean isPremium(Context context) {
		return false;
	}
}
