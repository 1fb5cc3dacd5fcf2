package org.win.lib.onlinestore.util;

/** Names derived from a store's name. */
public class OnlineStoreUtil {

    /** The name under which the order of the store's groups is kept. */
    public static String getOrderName(String storeName) {
        return storeName + "_order";
    }
}
