package org.cyvirix.libcommoncollage.frame.resource.border;

import org.win.lib.resource.ResourceBitmap;

/**
 * A frame drawn over the whole collage; its image is transparent inside the border.
 */
public class FrameBorderRes extends ResourceBitmap {
}
