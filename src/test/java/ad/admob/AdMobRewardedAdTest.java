package ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.sdk.api.RecordingListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdMobRewardedAdTest {

    @Test
    public void rewardedVideoLoadsRewardsAndCloses() {
        RecordingListener listener = new RecordingListener();
        AdMobRewardedAd adapter = AdMobRewardedAd.getInstance();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "unit", listener, true);
        assertTrue(adapter.isValid());
        adapter.showAd(listener);
        assertEquals("[requested, loaded, impression, rewarded, closed]", listener.events.toString());
        assertFalse(adapter.isValid());
        adapter.destroyAd();
    }
}
