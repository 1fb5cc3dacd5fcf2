package ads.adcolony;

import java.util.HashMap;
import java.util.Map;

/**
 * One filled adapter per placement id; get returns the adapter's interstitial while the adapter
 * is valid.
 */
public class AdColonyCache {
    private static final AdColonyCache instance = new AdColonyCache();

    private final Map<String, AdapterBase> adapters = new HashMap<>();

    public static AdColonyCache getInstance() {
        return instance;
    }

    public synchronized Object get(String placementId) {
        AdapterBase adapter = adapters.get(placementId);
        return adapter != null && adapter.isValid() ? adapter.getAd() : null;
    }

    public synchronized void put(String placementId, AdapterBase adapter) {
        adapters.put(placementId, adapter);
    }

    public synchronized void remove(String placementId) {
        adapters.remove(placementId);
    }
}
