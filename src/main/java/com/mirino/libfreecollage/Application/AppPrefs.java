package com.mirino.libfreecollage.Application;

/**
 * Carries the background picked on the Home strip to the free collage editor, by its name.
 */
public class AppPrefs {
	private static String lastBgName;

	public static void setBackground(String bgName) {
		lastBgName = bgName;
	}

	public static String getLastBgName() {
		return lastBgName;
	}
}
