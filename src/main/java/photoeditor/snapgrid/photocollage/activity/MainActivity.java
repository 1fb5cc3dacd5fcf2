/*
 * Hosts collage editing: it reads the collage style and image paths from its intent, builds a
 * MainTopBar that places its fragments in R.id.main, and preloads an ad to show on exit. Back,
 * whether from the key or the top bar, goes to the top bar first, and exitWithAd runs only when
 * the top bar has nothing to close.
 */
package photoeditor.snapgrid.photocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import com.picsjoin.recommend.libpicsjoinad.config.AdConfig2;

import java.util.ArrayList;

import org.win.lib.activity.FragmentActivityTemplate;

import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.ad.AdPopControl;
import photoeditor.snapgrid.photocollage.widget.MainTopBar;

public class MainActivity extends FragmentActivityTemplate  {
	/**
	 * Taken from the "uris" extra; it is null when the extra is absent and is handed to the top
	 * bar as it is.
	 */
	private ArrayList<String> imageUris;
	private String collageStyle;
	private FrameLayout topLayout;
	private FrameLayout adLayout;
	private MainTopBar topBar;

	private AdHandle loadedAd; // 已加载的广告
	private boolean adLoaded = false; // 广告是否已加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Intent intent = getIntent();
		collageStyle = intent.getStringExtra("collage_style");
		imageUris = intent.getStringArrayListExtra("uris");

		// initViews must run before loadNativeAd and setOnTopBarListener, because it is what
		// creates topBar.
		initViews();

		loadAd();
		topBar.loadNativeAd((Context)this);
		topBar.setOnTopBarListener(new MainTopBar.BackListener() {
			@Override
			public void onBackClicked() {
				handleBack();
			}
		});
		AdConfig2.getInstance().load(this, "banner");
	}

	private void initViews() {
		topLayout = (FrameLayout)findViewById(R.id.main_top);
		adLayout = (FrameLayout)findViewById(R.id.collage_main_ad);
		topBar = new MainTopBar(this).setFragmentContainer(R.id.main)
				.setImagePaths(imageUris)
				.setActivity(this);
		topBar.setMode(collageStyle);
		topLayout.addView(topBar);
	}

	protected void handleBack() {
		// The open fragment handles Back first (it closes its open bar); when no fragment is
		// ready or it had nothing to close, Back exits.
		if (topBar != null && !topBar.onBackPressed()) {
			exitWithAd();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key is always consumed here; handleBack decides whether to close something
		// inside the editor or leave.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			
			return true;
		}
	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if (topBar != null) {
			// The top bar's collage is cleared before super.onDestroy runs.
			topBar.clearCollage();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 加载广告
	 */
	protected void loadAd() {
		// The listener only records the outcome; a failure resets adLoaded, so leaving falls back
		// to exiting without an ad.
		AdHelper.requestConfig(this, AdPopControl.saveAdUnitId, new AdLoadListener() {
			@Override
			public void onAdLoaded(AdHandle config) {
				adLoaded = true;
				loadedAd = config;
			}

			@Override
			public void onAdFailed(String errorMsg) {
				adLoaded = false;
			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdClosed(AdHandle config) {
			}

			@Override
			public void onAdClicked(AdHandle config) {
			}
		});
	}

	/**
	 * 退出app，有广告展示
	 */
	private void exitWithAd() {
		// With a loaded ad, the ad is shown and only this activity finishes; without one,
		// CollageUtils.exitApp handles leaving.
		if (adLoaded && loadedAd != null) {
			AdHelper.showAd2(loadedAd);
			finish();
		} else {
			CollageUtils.exitApp(this);
		}
	}
}
