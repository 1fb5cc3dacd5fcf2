package com.mirino.libcollage.widget.sticker;

import org.win.lib.resource.ResourceBitmap;

/** A sticker of the sticker bar: icon and image from the assets or from a downloaded group. */
public class StickerResource extends ResourceBitmap {
}
