package org.win.lib.service;

public interface PhotoLoadCallback {
    /**
     * result is null when the device has no photos or they cannot be read.
     */
    void onLoaded(PhotoGroupResult result);
}
