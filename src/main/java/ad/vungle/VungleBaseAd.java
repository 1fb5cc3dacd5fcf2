package ad.vungle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads.sdk.api.AdEventListener;
import ads.sdk.api.AdNetwork;
import ads.sdk.api.AdSize2;

public abstract class VungleBaseAd implements AdNetwork {
    protected String placementId;
    protected boolean debugEnabled;

    protected void log(String message) {
        if (debugEnabled) {
            if (!TextUtils.isEmpty(placementId))
                message += " , placementId = " + this.placementId;
            Log.d("vungle_sdk", message);
        }
    }

    @Override
    public void init(Context context, String key, boolean isDebug) {
        this.debugEnabled = isDebug;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void loadAd(Context context, String placementId, AdEventListener adListener, boolean isDebug) {
        this.debugEnabled = isDebug;
        this.placementId = placementId;
    }

    @Override
    public ViewGroup getContextView(int index, AdSize2 adSize2, AdEventListener adEventListener) {
        return null;
    }

}
