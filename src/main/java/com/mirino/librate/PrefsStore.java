package com.mirino.librate;

import android.content.Context;

import org.win.lib.util.PreferencesUtil;

/**
 * The rate counters, stored as strings in the preferences file named by group.
 */
public class PrefsStore {

    public static void putValue(Context context, String group, String key, String value) {
        PreferencesUtil.put(context, group, key, value);
    }

    /**
     * Returns null when nothing is stored.
     */
    public static String getValue(Context context, String group, String key) {
        return PreferencesUtil.get(context, group, key);
    }
}
