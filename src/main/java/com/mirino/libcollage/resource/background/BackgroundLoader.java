/*
 * Builds the item adapter for a background category from the online store's resource groups, which
 * are looked up by the store's order name. The type given at construction is used only for the
 * category count.
 */
package com.mirino.libcollage.resource.background;

import android.content.Context;

import org.win.lib.onlinestore.activity.OnlineBgStoreActivity;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.onlinestore.util.OnlineStoreUtil;

public class BackgroundLoader {

    private Context context;

    public BackgroundLoader(Context context) {
        this.context = context;
    }

    private int type = 0;

    public BackgroundLoader(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public int getCategoryCount() {
        return BgGroupAdapter.getGroupCount(type);
    }

    public BgItemAdapter loadCategory(int groupIndex, int category) {
        String orderName =  OnlineStoreUtil.getOrderName(OnlineBgStoreActivity.storeName);
        // Each call constructs a new BgItemAdapter, and nothing is cached here.
        return new BgItemAdapter(context, category, OnlineResourceManager.getGroups(orderName));
    }

    public String getLabel(int category) {
        return "";
    }
}
