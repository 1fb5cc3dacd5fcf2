package org.win.lib.util;

import android.content.Context;

/** String values in named SharedPreferences files; a missing key reads as null. */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static String get(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getValue(Context context, String file, String key) {
        return get(context, file, key);
    }

    public static void put(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void save(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }

    public static void setValue(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }
}
