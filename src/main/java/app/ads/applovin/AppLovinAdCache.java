package app.ads.applovin;

import java.util.HashMap;
import java.util.Map;

/**
 * One loaded interstitial adapter per zone id; getAd returns its ad while the adapter is valid.
 */
public class AppLovinAdCache {
    private static final AppLovinAdCache instance = new AppLovinAdCache();

    private final Map<String, AppLovinInterstitialAd2> adapters = new HashMap<>();

    public static AppLovinAdCache getInstance() {
        return instance;
    }

    public synchronized Object getAd(String zoneId) {
        AppLovinInterstitialAd2 adapter = adapters.get(zoneId);
        return adapter != null && adapter.isValid() ? adapter.getAd() : null;
    }

    public synchronized void putAd(String zoneId, AppLovinInterstitialAd2 adapter) {
        adapters.put(zoneId, adapter);
    }

    public synchronized void removeAd(String zoneId) {
        adapters.remove(zoneId);
    }
}
