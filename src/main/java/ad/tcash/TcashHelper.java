package ad.tcash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.presage.BrillatSavarin;
import io.presage.interstitial.ui.InterstitialActivity;

import java.util.List;

public class TcashHelper {


    public static String nextInterstitialId(Context context, String placementId) {
        return pickNextId(context, placementId, "tcash_last_interstitial_id");
    }

    public static String nextVideoId(Context context, String placementId) {
        return pickNextId(context, placementId, "tcash_last_video_id");
    }

    // Rotates through "_"-separated ids, returning the one after the last used id
    private static String pickNextId(Context context, String innerPlacementId, String key) {
        String placementId = "";
        if (innerPlacementId.contains("_")) {
            String[] ids = innerPlacementId.split("_");
            String currentId = getLastId(context, key, "");

            if (!TextUtils.isEmpty(currentId)) {
                boolean hit = false;
                for (int i = 0; i < ids.length; i++) {
                    if (currentId.equals(ids[i])) {
                        hit = true;
                        int next = i + 1;
                        if (next >= ids.length) {
                            placementId = ids[0];
                        } else {
                            placementId = ids[next];
                        }
                        break;
                    }
                }
                if (!hit) {
                    placementId = "";
                }

            } else {
                placementId = ids[0];
            }
        } else {
            placementId = innerPlacementId;
        }

        saveLastId(context, key, placementId);

        return placementId;

    }


    private static void saveLastId(Context context, String placementKey, String placementValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences("tcash_lib_data", Context.MODE_PRIVATE).edit();
        editor.putString(placementKey, placementValue);
        editor.commit();
    }


    private static String getLastId(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("tcash_lib_data", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }


    public static void relaunchInterstitial(Activity activity) {

        if (activity instanceof InterstitialActivity) {
            List<BrillatSavarin> s = (List<BrillatSavarin>) activity.getIntent().getSerializableExtra("ad");

            if (s != null && s.size() > 0) {

                TcashManager.log("s size:"+s.size());

                int index = -1;
                for (int i = 0; i < s.size(); i++) {
                    BrillatSavarin b = s.get(i);
                    TcashManager.log("num:"+b.e());
                    if (b.e().equals("1")) {
                        index = i;
                        TcashManager.log("index:"+i);
                        break;
                    }
                }

                if (index != -1) {
                    s.remove(index);
                    TcashManager.log("e size:"+s.size());
                    activity.startActivity(activity.getIntent());
                }
            }
        }
    }


}
