package ad.tcash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.ThreadHelper;

import tc.com.tc.TcashSdk;

public class TcashManager extends TcashBaseAdapter {
    public static boolean isDebug;

    @Override
    public void init(final Context context, final String innerAdKey, boolean isDebug) {
        TcashManager.isDebug = isDebug;
        if (!(context instanceof Activity) || context == null) {
            log("context is null or context not instanceof Activity");
            return;
        }

        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TcashSdk.init((Activity) context, innerAdKey);
                log("TcashAd is init");
            }
        });
    }


    @Override
    public void showAd(AdEventListener adEventListener) {

    }

    @Override
    public void destroyAd() {

    }



    public static void log(String msg){
        if (isDebug) Log.i("TcashManager", msg);
    }
}
