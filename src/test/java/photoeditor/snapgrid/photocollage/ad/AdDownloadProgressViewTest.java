package photoeditor.snapgrid.photocollage.ad;

import ads.adcolony.AdColonyCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import photoeditor.snapgrid.photocollage.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadProgressViewTest {

    /** An editor opened by an earlier test leaves its download ad in the shared cache. */
    @Before
    public void startWithoutACachedAd() {
        AdColonyCache.getInstance().remove(AdPopControl.downloadAdUnitId);
    }

    @Test
    public void overlayCountsToHundredThenApplyShowsTheAdAndLoadsTheNext() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDownloadProgressView overlay = new AdDownloadProgressView(activity);
        Object preloaded = loadedAd(overlay);
        assertNotNull(preloaded);

        overlay.startProgress();
        View decor = activity.getWindow().getDecorView();
        View apply = decor.findViewById(R.id.btnapply);
        for (long end = System.currentTimeMillis() + 10000; apply.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, ((ProgressBar) decor.findViewById(R.id.pb_save)).getProgress());
        assertEquals(activity.getString(R.string.ad_title_downloaded), ((TextView) decor.findViewById(R.id.tv_save_title)).getText().toString());
        assertEquals(View.VISIBLE, decor.findViewById(R.id.fl_cancle_save).getVisibility());

        apply.performClick();
        View overlayRoot = (View) apply.getParent().getParent();
        assertEquals(View.GONE, overlayRoot.getVisibility());
        assertNotSame(preloaded, loadedAd(overlay));
    }

    private static Object loadedAd(AdDownloadProgressView overlay) throws Exception {
        Field field = AdDownloadProgressView.class.getDeclaredField("loadedAd");
        field.setAccessible(true);
        return field.get(overlay);
    }
}
