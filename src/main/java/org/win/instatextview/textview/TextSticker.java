package org.win.instatextview.textview;

import org.win.lib.sticker.model.BitmapSticker;
import org.win.lib.text.TextItem;

/** A sticker showing a text item; refresh() draws it again after the item changed. */
public class TextSticker extends BitmapSticker {
    private final TextItem textItem;

    public TextSticker(int canvasWidth, TextItem textItem) {
        super(canvasWidth);
        this.textItem = textItem;
        refresh();
    }

    public void refresh() {
        setBitmap(textItem.createBitmap());
    }
}
