package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHelperTest {

    private final List<String> events = new ArrayList<>();
    private AdHandle handle;

    private AdLoadListener listener() {
        return new AdLoadListener() {
            @Override public void onAdLoaded(AdHandle ad) { handle = ad; events.add("loaded"); }
            @Override public void onAdFailed(String message) { events.add("error"); }
            @Override public void onAdShown(AdHandle ad) { events.add("shown"); }
            @Override public void onAdClosed(AdHandle ad) { events.add("closed"); }
        };
    }

    @Test
    public void placementOfTheTopBarLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.requestConfig(activity, "AD_PLACEMENT_ID", listener());
        assertNotNull(handle);
        AdHelper.showAd2(handle);
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void placementWithoutAdapterReportsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.requestConfig(activity, "NOT_A_PLACEMENT", listener());
        assertEquals("[error]", events.toString());
    }
}
