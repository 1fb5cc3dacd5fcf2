package photoeditor.snapgrid.photocollage.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rates and intervals of the ads and the rate prompt, kept in the preferences file "rate_config";
 * a rate is a percent compared with nextInt(100).
 */
public class RateConfigStore {
    private static final RateConfigStore instance = new RateConfigStore();

    public static RateConfigStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_config", Context.MODE_PRIVATE);
    }

    public int getGalleryRate(Context context) {
        return prefs(context).getInt("gallery_rate", 30);
    }

    public int getBannerRate(Context context) {
        return prefs(context).getInt("banner_rate", 30);
    }

    /**
     * Every how many visits of the share screen the rate prompt shows.
     */
    public int getRateInterval(Context context) {
        return prefs(context).getInt("rate_interval", 3);
    }
}
