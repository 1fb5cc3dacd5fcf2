package ad.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.sdk.api.RecordingListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VungleVideoAdTest {

    @Test
    public void firstLoadStartsTheSdkThenTheVideoLoadsAndPlays() {
        RecordingListener listener = new RecordingListener();
        VungleVideoAd adapter = new VungleVideoAd();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "video", listener, false);
        adapter.loadAd(RuntimeEnvironment.getApplication(), "video", listener, false);
        adapter.showAd(listener);
        assertEquals("[error, requested, loaded, impression, rewarded, closed]", listener.events.toString());
        adapter.destroyAd();
        assertFalse(adapter.isValid());
    }
}
