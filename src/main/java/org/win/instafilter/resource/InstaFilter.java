package org.win.instafilter.resource;

import android.graphics.Bitmap;

import org.win.instafilter.FilterHelper;
import org.win.lib.filter.gpu.BitmapCallback;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceCallback;

/**
 * A filter of the filter lists. Its icon is its picture (createBitmap) with the filter applied.
 */
public class InstaFilter extends ResourceBitmap {

    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    private Bitmap srcBitmap;
    private Bitmap iconBitmap;

    /** Set by subclasses whose icon is made from the source bitmap. */
    protected boolean useSrcBitmap;

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }

    public GPUFilterType getFilterType() {
        return filterType;
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    /** The picture to filter for the icon when no source bitmap is set. */
    public void setIconBitmap(Bitmap bitmap) {
        iconBitmap = bitmap;
    }

    /** The picture the icon is made from: the source bitmap, the icon bitmap, or the icon file. */
    public Bitmap createBitmap() {
        if (srcBitmap != null) {
            return srcBitmap;
        }
        return iconBitmap != null ? iconBitmap : super.getIconBitmap();
    }

    @Override
    public Bitmap getIconBitmap() {
        return FilterHelper.applyFilter(context, createBitmap(), getFilterType());
    }

    @Override
    public void getAsyncIconBitmap(ResourceCallback callback) {
        loadResource(callback);
    }

    /** Filters the picture on a worker thread; the icon reaches callback on the main thread. */
    public void loadResource(final ResourceCallback callback) {
        FilterHelper.asyncFilter(createBitmap(), FilterHelper.createFilter(context, getFilterType()), new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
            }
        });
    }
}
