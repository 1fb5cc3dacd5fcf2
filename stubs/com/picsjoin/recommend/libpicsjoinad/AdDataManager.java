// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad;

import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the ad slots from the JSON file named by the system property "picsjoin.ads.file":
 * {"slot": [{"title", "image", "banner", "link"}, ...], ...}. Without the file there are no ads.
 */
public class AdDataManager {
    private static final AdDataManager instance = new AdDataManager();

    public static AdDataManager getInstance() {
        return instance;
    }

    public PicsjoinAdData.PicsjoinAdDataUnit getDataUnit(String slot) {
        String path = System.getProperty("picsjoin.ads.file");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            JSONArray entries = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).optJSONArray(slot);
            if (entries == null) {
                return null;
            }
            List<PicsjoinAd> ads = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                ads.add(new PicsjoinAd(entry.optString("title"), entry.optString("image"), entry.optString("banner"), entry.optString("link")));
            }
            return new PicsjoinAdData.PicsjoinAdDataUnit(ads);
        } catch (Exception e) {
            return null;
        }
    }

    public PicsjoinAdData.PicsjoinAdDataUnit getAdUnit(String slot) {
        return getDataUnit(slot);
    }
}
