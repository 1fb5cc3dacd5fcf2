package com.mirino.libcollage.widget.sticker;

import org.win.lib.resource.ResourceItem;

/** The callbacks of the sticker pages. */
public class StickerSourceCallbacks {
    public interface StickerSelectionListener {
        void onStickerSelected(ResourceItem res, int groupIndex);
    }
}
