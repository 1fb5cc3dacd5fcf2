package ad.strategy;

import android.app.Application;

import ads.core.AdRequest2;
import ads.core.SdkInitListener;

/**
 * Keeps whether the ad layer was initialized; the adapters need no network set-up here.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    private boolean initialized;

    public static SdkManager getInstance() {
        return instance;
    }

    public void initSdk(Application application) {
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
