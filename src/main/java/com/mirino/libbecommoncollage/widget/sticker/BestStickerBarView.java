package com.mirino.libbecommoncollage.widget.sticker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirino.libsticker.sticker.StickerNewBarView;

/** The sticker bar of the template and single editors, shown inside a container. */
public class BestStickerBarView extends StickerNewBarView {
    public BestStickerBarView(Context context) {
        super(context);
    }

    /** Fills the container, at the given width. */
    public void show(ViewGroup container, int width) {
        hide();
        container.addView(this, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(VISIBLE);
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
