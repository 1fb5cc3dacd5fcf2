/*
 * Process-wide singleton that forwards SDK setup and initialization-state checks to the SdkManager
 * singleton.
 */
package ads.core;

import android.app.Application;

import ad.strategy.SdkManager;

public class AdSdk {
    /**
     * Volatile so that the double-checked lock in getInstance shows other threads a fully built
     * instance.
     */
    private static volatile AdSdk instance = null;

    public static AdSdk getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (AdSdk.class) {
                if (instance == null) {
                    instance = new AdSdk();
                }
            }
        }
        return instance;
    }

    public void initSdk(Application application) {
        SdkManager.getInstance().initSdk(application);
    }

    public boolean isInitialized(Application application) {
        return SdkManager.getInstance().isInitialized(application);
    }

    public void initialize(Application application, AdRequest2 adRequest, SdkInitListener sdkInitListener, boolean isTestMode) {
        SdkManager.getInstance().initialize(application, adRequest, sdkInitListener, isTestMode);
    }
}
