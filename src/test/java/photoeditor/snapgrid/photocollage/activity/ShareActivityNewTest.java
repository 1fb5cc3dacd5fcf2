package photoeditor.snapgrid.photocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirino.librate.PrefsStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.TestPhotos;
import photoeditor.snapgrid.photocollage.ad.ShareAdScrollerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityNewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Uri saved;

    @Before
    public void setUp() throws Exception {
        saved = TestPhotos.solidPhoto(tmp.getRoot(), "saved.jpg", 400, 400, Color.BLUE);
    }

    /** As the editors open it: the saved image's uri as a String. */
    private ShareActivityNew start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivityNew.class).putExtra("uri", saved.toString());
        return Robolectric.buildActivity(ShareActivityNew.class, intent).setup().get();
    }

    /** The preview shows the saved picture; a tap enlarges it, a tap on the enlarged one shrinks it. */
    @Test
    public void previewEnlargesAndShrinks() {
        ShareActivityNew share = start();
        ShareAdScrollerView scroller = (ShareAdScrollerView) ((FrameLayout) share.findViewById(R.id.ly_adscroller_container)).getChildAt(0);
        ImageView preview = scroller.getShareBmpPreview();
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 230 && Color.red(pixel) < 30);

        ImageView picture = share.findViewById(R.id.picture_show);
        preview.performClick();
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
        picture.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, picture.getVisibility());
    }

    /** Each share button sends the image to its target. */
    @Test
    public void shareButtonsSendTheImage() {
        ShareActivityNew share = start();
        String[][] targets = {{"share_instagram", "com.instagram.android"}, {"share_facebook", "com.facebook.katana"},
                {"share_twitter", "com.twitter.android"}, {"share_email", "com.google.android.gm"}};
        for (String[] target : targets) {
            share.findViewById(share.getResources().getIdentifier(target[0], "id", share.getPackageName())).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(target[1], sent.getPackage());
            assertEquals(saved, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        share.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(saved, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Home returns to HomeActivity on top of the stack, without the start page. */
    @Test
    public void homeGoesBackHome() {
        ShareActivityNew share = start();
        share.findViewById(R.id.share_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(false, home.getBooleanExtra("isShowStart", true));
    }

    /** On the interval's visit the rate prompt shows after 1 s; five stars opens the rate dialog and stores it. */
    @Test
    public void ratePromptOnIntervalVisit() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("snapgrid_share", Context.MODE_PRIVATE).edit().putString("snapgrid_share_into_num", "3").commit();
        ShareActivityNew share = start();
        View rate = share.findViewById(R.id.rate_view);
        assertEquals(View.GONE, rate.getVisibility());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, rate.getVisibility());

        share.findViewById(R.id.iv_star_5).performClick();
        share.findViewById(R.id.txt_rate).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, rate.getVisibility());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("true", PrefsStore.getValue(app, "slideshow_rate", "slideshow_rate_rate"));
    }

    /** Fewer stars send feedback: a mail with the app's name, version and device. */
    @Test
    public void fewerStarsSendFeedback() {
        RuntimeEnvironment.getApplication().getSharedPreferences("snapgrid_share", Context.MODE_PRIVATE).edit()
                .putString("snapgrid_share_into_num", "3").commit();
        ShareActivityNew share = start();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        share.findViewById(R.id.iv_star_3).performClick();
        share.findViewById(R.id.txt_rate).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent mail = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("for " + share.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Phone:" + android.os.Build.MODEL));
    }
}
