package org.win.lib.sticker.manager;

import android.content.Context;

import org.win.lib.sticker.group.StickerGroupManager;

/** Hands out the built-in sticker groups: emoji (20), heart (24) and cute (20). */
public class StickerModeManager {
    public enum StickerMode {
        EMOJI("emoji", 20), HEART("heart", 24), CUTE("cute", 20);

        final String folder;
        final int count;

        StickerMode(String folder, int count) {
            this.folder = folder;
            this.count = count;
        }
    }

    private final Context context;

    public StickerModeManager(Context context) {
        this.context = context;
    }

    /** A new group, its items not read yet (initData). */
    public StickerGroupManager getGroupManager(StickerMode mode) {
        StickerGroupManager manager = new StickerGroupManager(mode.folder, mode.count);
        manager.setContext(context);
        return manager;
    }
}
