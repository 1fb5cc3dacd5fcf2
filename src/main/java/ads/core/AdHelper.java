/*
 * Static entry points: one starts a config fetch for an app key, and the other shows an ad through
 * a handle that is an AdFactory.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.sdk.api.AdFactory;
import ad.strategy.ConfigFetcher;

import org.json.JSONObject;

public class AdHelper {

    public interface ConfigCallback {
        void onError(String error);

        void onSuccess(JSONObject json);
    }

    public static void requestConfig(Context context, String appkey, ConfigListener callback) {
        // A null or empty key returns at once, and the callback is never invoked.
        if (!TextUtils.isEmpty(appkey)) {
            new ConfigFetcher().fetch(context, appkey, callback);
        }
    }

    public static void showAd2(AdHandle handle) {
        if (handle != null) {
            // Handles that are not AdFactory instances are ignored without any callback.
            if (handle instanceof AdFactory) {
                ((AdFactory) handle).showAd();
            }
        }
    }
}
