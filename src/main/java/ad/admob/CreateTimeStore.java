/*
 * Process-wide, lock-guarded record of a timestamp per ad unit id, read back as 0 when none was
 * set.
 */
package ad.admob;

import java.util.HashMap;
import java.util.Map;

public class CreateTimeStore {

	private static volatile CreateTimeStore instance;
	
	public static CreateTimeStore getInstance() {
		if (instance == null) {
			synchronized (CreateTimeStore.class) {
				if (instance == null) {
					instance = new CreateTimeStore();
				}
			}
		}
		return instance;
	}
	
	private final Object lock = new Object();
	private Map<String, Long> timestamps;
	
	private CreateTimeStore() {
		timestamps = new HashMap<String, Long>();
	}
	
	private String key(String adUnitId) {
		return String.format("create_time_%s", adUnitId);
	}
	
	public long getCreateTime(String adUnitId) {
		synchronized (lock) {
			if  (timestamps.containsKey(key(adUnitId))) {
				// Values come from a primitive long, so unboxing here never meets null; a later
				// setCreateTime for the same id overwrites the earlier one.
				return timestamps.get(key(adUnitId));
			}
			return 0;
		}
	}
	
	public void setCreateTime(String adUnitId, long timestamp) {
		synchronized (lock) {
			timestamps.put(key(adUnitId), timestamp);
		}
	}
}
