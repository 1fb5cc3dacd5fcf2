package org.win.lib.service;

import java.util.List;

/**
 * The device's photos, one list per album, newest album first.
 */
public class PhotoGroupResult {
    private final List<List<ImageMediaItem>> groups;

    public PhotoGroupResult(List<List<ImageMediaItem>> groups) {
        this.groups = groups;
    }

    public List<List<ImageMediaItem>> getGroups() {
        return groups;
    }
}
