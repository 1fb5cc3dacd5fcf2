/*
 * Holds ad unit identifiers and decides at random whether to pop up an ad, using a percentage
 * stored in preferences.
 */
package photoeditor.snapgrid.photocollage.ad;

import android.content.Context;

import java.util.Random;

public class AdPopControl {

	static String TAG = "AdControl";

	public static String popAdUnitId = "YOUR_AD_UNIT_ID_1";
	public static String saveAdUnitId = "YOUR_AD_UNIT_ID_2";
	
	public static String shareAdUnitId = "YOUR_AD_UNIT_ID_2";

	public static String downloadAdUnitId = "YOUR_AD_UNIT_ID_3";// 下载弹出

	public static String resultAdUnitId = "YOUR_AD_UNIT_ID_4";

	public static boolean shouldShowPopup(Context context) {
		String rate = getPopRate(context);
		if (rate != null) {
			try {
				Integer popRate = Integer.parseInt(rate);
				// nextInt(100) gives 0 to 99 and the test is <=, so a rate of 30 passes on 31
				// rolls in 100 and 99 or above always passes; a missing or non-numeric rate
				// returns false.
				if (new Random().nextInt(100) <= popRate)
					return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 随机弹出广告率
	 */
	public static String getPopRate(Context context) {
		String rate = org.win.lib.util.PreferencesUtil.get(context, TAG, "free_res_pop_rate");
		return rate;
	}
}
