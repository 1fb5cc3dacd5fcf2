package ad.vungle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.sdk.api.RecordingListener;
import photoeditor.snapgrid.photocollage.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class VungleVideoAdTest {

    /** Home, as the splash opens it, starts the ad SDKs: Vungle's first load then succeeds. */
    @Test
    public void afterTheAppStartsTheFirstLoadSucceedsAndTheVideoPlays() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("is_from_startpage", "true");
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        RecordingListener listener = new RecordingListener();
        VungleVideoAd adapter = new VungleVideoAd();
        adapter.loadAd(RuntimeEnvironment.getApplication(), "video", listener, false);
        adapter.showAd(listener);
        assertEquals("[requested, loaded, impression, rewarded, closed]", listener.events.toString());
    }
}
