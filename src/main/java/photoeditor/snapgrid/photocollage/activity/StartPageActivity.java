/*
 * Splash screen: it asks the application to start loading ads, and after five seconds opens
 * HomeActivity. If the application then reports a loaded ad, it shows that ad and closes itself.
 */
package photoeditor.snapgrid.photocollage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import ads.core.AdHelper;

import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;

public class StartPageActivity extends AppCompatActivity {

    /**
     * Makes sure HomeActivity is started once; a later call only finishes.
     */
    private boolean isNavigated = false;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Posted 5000 ms after creation; onDestroy cancels it if the screen closes sooner.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToHome();
            }
        }, 5 * 1000);

        CollageMakerApplication application = (CollageMakerApplication) getApplication();
        if (null != application) {
            application.initAds(this);
        }
    }

    private void goToHome() {
        if (!isNavigated) {
            isNavigated = true;
            Intent startMain = new Intent(StartPageActivity.this, HomeActivity.class);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.putExtra("is_from_startpage", "true");
            startActivity(startMain);
            initApplicationAds();
            finish();
        } else {
            finish();
        }
    }

    private void initApplicationAds() {
        CollageMakerApplication application = (CollageMakerApplication) getApplication();
        // Shown only when the application marks an ad loaded and holds an instance; adShown
        // records that it was displayed.
        if (application.adLoaded && null != application.adInstance) {
            AdHelper.showAd2(application.adInstance);
            application.adShown = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so goToHome cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
