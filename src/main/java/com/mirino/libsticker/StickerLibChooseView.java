package com.mirino.libsticker;

import android.content.Context;

import com.mirino.libsticker.sticker.StickerNewBarView;

/** The sticker library chooser; it chooses like the sticker bar. */
public class StickerLibChooseView extends StickerNewBarView {
    public StickerLibChooseView(Context context) {
        super(context);
    }
}
