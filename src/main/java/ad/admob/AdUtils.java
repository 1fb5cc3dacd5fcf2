package ad.admob;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AdUtils {

	/**
	 * Names the error codes of the AdMob (0 to 3) and AppLovin (negative, 204) load callbacks.
	 */
	public static String toErrorCode(int errorCode) {
		switch (errorCode) {
			case 0:
				return "ERROR_CODE_INTERNAL_ERROR";
			case 1:
				return "ERROR_CODE_INVALID_REQUEST";
			case 2:
				return "ERROR_CODE_NETWORK_ERROR";
			case 3:
			case 204:
				return "ERROR_CODE_NO_FILL";
			default:
				return "ERROR_CODE_" + errorCode;
		}
	}

	/**
	 * The test device id of this device: the upper-case MD5 of its ANDROID_ID.
	 */
	public static String getTestDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
			return String.format("%032X", new BigInteger(1, digest));
		} catch (Exception e) {
			return "";
		}
	}
}
