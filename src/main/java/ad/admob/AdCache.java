/*
 * Process-wide, lock-guarded map from ad unit id to adapter, handing out an ad only while its
 * adapter reports itself valid.
 */
package ad.admob;

import java.util.HashMap;
import java.util.Map;

public class AdCache {

	private static volatile AdCache instance;
	
	/**
	 * volatile makes the built singleton visible to threads that skip the lock.
	 */
	public static AdCache getInstance() {
		if (instance == null) {
			synchronized (AdCache.class) {
				if (instance == null) {
					instance = new AdCache();
				}
			}
		}
		return instance;
	}
	
	private final Object lock = new Object();
	private Map<String, AdAdapter> adMap;
	
	private AdCache() {
		adMap = new HashMap<String, AdAdapter> ();
	}
	
	private String key(String adUnitId) {
		// Prefixes keys, so unit id abc becomes admob_abc.
		return String.format("admob_%s", adUnitId);
	}
	
	public Object getAd(String adUnitId) {
		synchronized (lock) {
			if (adMap.containsKey(key(adUnitId))) {
				AdAdapter ad = adMap.get(key(adUnitId));
				// A null or stale adapter yields null, the same as a missing key.
				if (ad != null && ad.isValid()) {
					return ad.getAd();
				}
			}
			return null;
		}
	}
	
	public void putAd(String adUnitId, AdAdapter ad) {
		synchronized (lock) {
			adMap.put(key(adUnitId), ad);
		}
	}
	
	public void removeAd(String adUnitId) {
		synchronized (lock) {
			if (adMap.containsKey(key(adUnitId))) {
				adMap.remove(key(adUnitId));
			}
		}
	}
}
