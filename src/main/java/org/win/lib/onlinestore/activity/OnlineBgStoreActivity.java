package org.win.lib.onlinestore.activity;

import android.app.Activity;

/** The background store; its store type and name key the background groups. */
public class OnlineBgStoreActivity extends Activity {
    public static String STORE_TYPE = "background";
    public static String storeName = "background";
}
