package ads.facebook;

import java.util.HashMap;
import java.util.Map;

/**
 * One loaded adapter per placement id; get returns the adapter's ad while the adapter is valid.
 */
public class FacebookAdCache {
    private static final FacebookAdCache instance = new FacebookAdCache();

    private final Map<String, FacebookAdapterBase> adapters = new HashMap<>();

    public static FacebookAdCache getInstance() {
        return instance;
    }

    public synchronized Object get(String placementId) {
        FacebookAdapterBase adapter = adapters.get(placementId);
        return adapter != null && adapter.isValid() ? adapter.getAd() : null;
    }

    public synchronized void put(String placementId, FacebookAdapterBase adapter) {
        adapters.put(placementId, adapter);
    }

    public synchronized void remove(String placementId) {
        adapters.remove(placementId);
    }
}
