package org.win.lib.sysphotoselector;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.service.ImageMediaItem;

/**
 * The photos picked so far, shared by the picker's views.
 */
public class PhotoSelectorManager {
    private static PhotoSelectorManager instance;
    private final List<ImageMediaItem> selected = new ArrayList<ImageMediaItem>();

    public static synchronized PhotoSelectorManager getInstance() {
        if (instance == null) {
            instance = new PhotoSelectorManager();
        }
        return instance;
    }

    public void add(ImageMediaItem item) {
        selected.add(item);
    }

    public List<ImageMediaItem> getSelected() {
        return selected;
    }

    public void clear() {
        selected.clear();
    }
}
