package ads.adcolony;

import ads.sdk.api.AdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One filled adapter per placement id, for the AdColony and Facebook adapters. While the adapter
 * is valid, get hands its ad to the caller and points the adapter's events at the caller's
 * listener, so a shown ad reports to the screen that took it.
 */
public class AdColonyCache {
    private static final AdColonyCache instance = new AdColonyCache();

    private final Map<String, AdapterBase> adapters = new HashMap<>();

    public static AdColonyCache getInstance() {
        return instance;
    }

    public synchronized Object get(String placementId, AdEventListener listener) {
        AdapterBase adapter = adapters.get(placementId);
        if (adapter != null && adapter.isValid()) {
            adapter.listener = listener;
            return adapter.getAd();
        }
        return null;
    }

    public synchronized void put(String placementId, AdapterBase adapter) {
        adapters.put(placementId, adapter);
    }

    public synchronized void remove(String placementId) {
        adapters.remove(placementId);
    }
}
