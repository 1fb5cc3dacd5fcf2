package org.win.lib.util;

import android.content.Context;

/** String values in named SharedPreferences files; a missing key reads as null. */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static String get(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
