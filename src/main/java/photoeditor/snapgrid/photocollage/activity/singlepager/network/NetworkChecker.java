/*
 * Reports whether an active network exists and is available, and returns false when there is no
 * active network.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkChecker {
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo()
                    .isAvailable() : false;
        } catch (Exception e) {
            // Any exception during the lookup yields true rather than false.
            return true;
        }
    }

}
