/*
 * Produces a filter resource whose preview is the source bitmap run through one of two pipelines:
 * a filter looked up by FilterHelper, or a SketchFilterGroup built from two asset textures.
 * classicSketch selects the pipeline and filterType selects the classic or colorful sketch
 * variant. Both setters should run before createFilter or loadResource. loadResource filters
 * asynchronously and caches the result.
 */
package org.cyvirix.libcommoncollage.filter;

import android.graphics.Bitmap;

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.bitmap.BitmapDecoder;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.AssetBitmapLoader;
import org.win.lib.filter.gpu.BitmapCallback;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.ResourceCallback;

public class SketchAdjustFilter extends InstaFilter {
	
	public boolean classicSketch;

	public void setClassicSketch(boolean classicSketch) {
		this.classicSketch = classicSketch;
	}

	public enum FilterType{
		TYPE_COLORFUL,
		TYPE_CLASSIC
	}

	private FilterType filterType;
	
	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	public FilterType getSketchFilterType() {
		return filterType;
	}

	@Override
	public Bitmap createBitmap() {
		Bitmap bt = null;
		// For FILTERED icons the preview is the unfiltered source bitmap, and useSrcBitmap is set.
		// RES icons load from assets, and any other type decodes a resource id.
		if(getIconType() == ResourceType.FILTERED){
			useSrcBitmap = true;
			bt = getSrcBitmap();
		}
		else if(getIconType() == ResourceType.RES){
			bt = AssetBitmapLoader.loadBitmap(context, getIconFileName());

		}
		else{
			bt = BitmapDecoder.decodeResource(getContext().getResources(), getIconId());
		}
		return bt;
	}
	
	public GPUImageFilter createFilter() {
		GPUImageFilter filter = null;
		if (!classicSketch) {
			filter = FilterHelper.createFilter(context, getFilterType());
		}
		else {
			// A null filterType counts as colorful, so isClassic is false unless TYPE_CLASSIC was
			// set.
			boolean isClassic = getSketchFilterType() == FilterType.TYPE_CLASSIC ? true : false;
			Bitmap texturebt = AssetBitmapLoader.loadBitmap(getContext(), "sketch/sketch_texture.data");
			Bitmap texturebmb = AssetBitmapLoader.loadBitmap(getContext(), "sketch/sketch_texture_b.data");
			filter = new SketchFilterGroup(texturebt, texturebmb, isClassic, context);
		}
		return filter;
	}

	private Bitmap cachedBitmap;
	
	@Override
	public void loadResource(final ResourceCallback resource) {
		// Once a result is cached it is returned until recycled, even if classicSketch or
		// filterType change afterwards.
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			resource.onBitmapLoaded(cachedBitmap);
		}
		else {
			try {
				// Any failure here, including a null source bitmap, reports a null bitmap to
				// resource.
				synchronized (getSrcBitmap()) {
					FilterHelper.asyncFilter(getSrcBitmap(), createFilter(), new BitmapCallback() {
						@Override
						public void onBitmapReady(Bitmap bt) {
							// The result is stored before it is reported, so a later call can take
							// the cached path.
							cachedBitmap = bt;
							resource.onBitmapLoaded(cachedBitmap);
						}
					});
				}
			} catch (Exception e) {
				resource.onBitmapLoaded(null);
				return;
			} catch (Throwable e) {
				resource.onBitmapLoaded(null);
				return;
			}
		}
	}
}
