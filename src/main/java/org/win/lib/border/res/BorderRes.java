package org.win.lib.border.res;

import org.win.lib.resource.ResourceBitmap;

/** A border style drawn around a sticker; its images are read like any ResourceBitmap. */
public class BorderRes extends ResourceBitmap {
}
