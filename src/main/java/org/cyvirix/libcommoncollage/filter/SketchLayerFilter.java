package org.cyvirix.libcommoncollage.filter;

import org.win.lib.filter.gpu.father.GPUImageFilter;

/**
 * Sketch layer: the picture overlaid on itself (darks darker, lights lighter).
 */
public class SketchLayerFilter extends GPUImageFilter {

	@Override
	protected void apply(int[] pixels, int w, int h) {
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			pixels[i] = rgb(c, overlay((c >> 16) & 0xff), overlay((c >> 8) & 0xff), overlay(c & 0xff));
		}
	}

	private static float overlay(int v) {
		float c = v / 255f;
		return 255f * (c < 0.5f ? 2 * c * c : 1 - 2 * (1 - c) * (1 - c));
	}
}
