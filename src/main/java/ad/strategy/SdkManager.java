package ad.strategy;

import android.app.Application;

import ads.core.AdRequest2;
import ads.core.SdkInitListener;

import com.vungle.warren.Vungle;

/**
 * Keeps whether the ad layer was initialized, and starts the Vungle SDK, which the Vungle adapter
 * needs started before its first load.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    private boolean initialized;

    public static SdkManager getInstance() {
        return instance;
    }

    public void initSdk(Application application) {
        Vungle.init();
        initialized = true;
    }

    public boolean isInitialized(Application application) {
        return initialized;
    }

    public void initialize(Application application, AdRequest2 adRequest, SdkInitListener sdkInitListener, boolean isTestMode) {
        initSdk(application);
        if (sdkInitListener != null) {
            sdkInitListener.onInitialized();
        }
    }
}
