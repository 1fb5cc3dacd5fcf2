package org.cyvirix.libcommoncollage.filter;

import org.win.lib.filter.gpu.texture.TextureInputFilter;

/**
 * Sketch paper: the texture set by setBitmap is multiplied onto the picture.
 */
public class SketchTextureFilter extends TextureInputFilter {
}
