package org.win.lib.service;

import android.content.Context;

/**
 * The same load for old devices, as an instance of its own instead of the shared one.
 */
public class PhotoLoaderLegacy extends PhotoLoader {

    public PhotoLoaderLegacy(Context context, PhotoLoaderConfig config) {
        super(context, config);
    }
}
