package photoeditor.snapgrid.photocollage.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import org.win.lib.service.ImageMediaItem;

import photoeditor.snapgrid.photocollage.ad.AdPopControl;

/**
 * The application: holds the splash ad, the device's memory class and the bitmap handed between
 * editor screens.
 */
public class CollageMakerApplication extends Application {

    private static CollageMakerApplication instance;
    private static Bitmap cachedBitmap;

    public static List<ImageMediaItem> imageItems = new ArrayList<ImageMediaItem>();
    public static boolean highMemoryDevice;
    public static boolean mediumMemoryDevice;
    public static boolean lowMemoryDevice;

    public boolean adLoaded = false;
    public AdHandle adInstance;
    public boolean adShown = false;
    public boolean fromStartPage = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Memory class in MB: 256 and more is high, 128 and more medium, less is low.
        int memoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        highMemoryDevice = memoryClass >= 256;
        mediumMemoryDevice = !highMemoryDevice && memoryClass >= 128;
        lowMemoryDevice = memoryClass < 128;
    }

    /**
     * Starts loading the splash ad; StartPageActivity shows it once loaded.
     */
    public void initAds(Activity activity) {
        AdHelper.requestConfig(activity, AdPopControl.popAdUnitId, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHandle ad) {
                adInstance = ad;
                adLoaded = true;
            }
        });
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * True while the application is running.
     */
    public static boolean isEnabled() {
        return instance != null;
    }

    public static Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    public static void setCachedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }
}
