/*
 * InstaFilter variant that renders its preview icon at an adjustable strength. The overrides copy
 * the filter type and source bitmap into local fields. getAsyncIconBitmap filters the source once
 * through the GPU filter helper and caches the result for later calls, so setIntensity only takes
 * effect if called before the first icon request.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import org.win.instafilter.FilterHelper;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.BitmapCallback;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.resource.ResourceCallback;

public class IntensityInstaFilter extends InstaFilter {

    /**
     * Treated as a percentage: applyFilter divides it by 100 to get the mix, so 60 gives 0.6.
     */
    private int intensity = 100;

    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    private Bitmap sourceBitmap = null;

    private Bitmap filteredBitmap = null;


    @Override
    public void setFilterType(GPUFilterType type) {
        super.setFilterType(type);
        filterType = type;
    }

    @Override
    public GPUFilterType getFilterType() {
        super.getFilterType();
        return filterType;
    }

    @Override
    public void setSrcBitmap(Bitmap bitmap) {
        super.setSrcBitmap(bitmap);
        sourceBitmap = bitmap;
    }

    public void setIntensity(int intensity){
        this.intensity = intensity;
    }

    @Override
    public void getAsyncIconBitmap(final ResourceCallback callback) {
        // A cached, unrecycled result is delivered at once instead of filtering again.
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            callback.onBitmapLoaded(filteredBitmap);
        } else {
            try {
                // Locks on the source bitmap so requests from filters sharing one bitmap start
                // filtering one at a time; the result arrives later through the callback. If no
                // source was set, the exception is swallowed and the callback is never called.
                synchronized (sourceBitmap) {

                    applyFilter(context, sourceBitmap, this.filterType, intensity, new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            filteredBitmap = bitmap;
                            callback.onBitmapLoaded(filteredBitmap);
                        }
                    });

                }
            } catch (Exception e) {
            } catch (Throwable e) {
            }
        }
    }


    public static void applyFilter(final Context context, final Bitmap currentBitmap, final GPUFilterType filterType, final int intentisty, final BitmapCallback callback) {
        final GPUImageFilter filter = FilterHelper.createFilter(context, filterType);
        // setMix takes a 0-to-1 fraction; the default intensity of 100 gives 1.0.
        filter.setMix(intentisty / 100.0f);
        FilterHelper.asyncFilter(currentBitmap, filter, callback);
    }


}
