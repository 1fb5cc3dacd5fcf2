/*
 * Serves as the app's home screen: it lays out a top banner, a main area of feature buttons, a
 * recommendation strip and share and home buttons, and sends each feature tap through a
 * storage-permission check before opening a photo picker. The collage, scrapbook and single-photo
 * flows share one pattern. Missing permissions go into pendingPermissions and are requested under
 * that flow's request code, and the result either starts the picker or leads to a rationale. An
 * update check runs when the activity is reached from the start page, either from onCreate or from
 * a later onResume. A forced update can close the activity, and leaving by Back takes two presses.
 */
package photoeditor.snapgrid.photocollage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.mirino.librate.FeedbackMailer;
import com.update.Build;
import com.update.CheckError;
import com.update.UpdateInfo;
import com.update.UpdateLib;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.share.ShareUtil;
import org.win.lib.util.PreferencesUtil;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.ActivityInitHelper;
import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.common.MyPhotoSelectActivity;
import photoeditor.snapgrid.photocollage.activity.common.MySinglePhotoSelectorActivity;
import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;
import photoeditor.snapgrid.photocollage.material.sync.MaterialLibrary;
import photoeditor.snapgrid.photocollage.widget.FuncRecommendView;
import photoeditor.snapgrid.photocollage.widget.HomeMainArea;

/**
 * 应用首页<br>
 *
 */
public class HomeActivity extends FragmentActivityTemplate implements HomeMainArea.HomeAreaListener {

	/**
	 * TAG also serves as the preferences name under which the home-button flag is stored.
	 */
	static String TAG = "HomeActivity";

	private FrameLayout topBannerLayout;
	private FrameLayout mainLayout;
	private FrameLayout funcRecommendLayout;
	private FrameLayout adRecommendLayout;
	private View shareButton;

	/**
	 * Set by the first Back press so that the second press reaches the default handling; cleared
	 * in onStop so the hint shows again after the screen comes back.
	 */
	private boolean exitHintShown = false;
	/**
	 * These codes also choose which picker onRequestPermissionsResult starts: 0 for collage, 1 for
	 * scrapbook and 2 for single photo.
	 */
	public static int REQUEST_COLLAGE = 0;
	public static int REQUEST_SCRAPBOOK = 1;
	public static int REQUEST_SKETCH = 2;
	/**
	 * Set only by the top banner before it calls onSingleClick; it is carried into the
	 * single-photo picker as "jump_to_sketch" and reset once that picker starts.
	 */
	private boolean jumpToSketch;

	/**
	 * Read from the "isShowStart" extra with a default of true; ShareActivity's home navigation
	 * sends false.
	 */
	private static boolean showStartPage = true;

	//is True if force update is needed
	private boolean forceUpdate = false;

	/**
	 * Stays null if the FeedbackMailer constructor throws, and HomeMainArea receives it as it is.
	 */
	private FeedbackMailer rateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// A failure while creating the rate helper is only printed, so the home screen still
		// builds.
		try {
			rateManager = new FeedbackMailer(this);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		initViews();

		// Any Throwable, including a native link error, is swallowed here so that a missing GPU
		// library does not stop the home screen from opening.
		try {
			GPUImageNativeLibrary.initGpuNativeLibrary(getApplicationContext());
		} catch (Throwable tr) {
		}

		Intent intent = getIntent();

		showStartPage = intent.getBooleanExtra("isShowStart", true);

		ActivityInitHelper.init(this);

		CollageMakerApplication app = (CollageMakerApplication)getApplication();
		// When the application flag says the activity came from the start page, the update check
		// is left to onResume, which runs it on a later resume and clears the flag.
		if(app == null || app.fromStartPage) {
			return;
		}

		String s = getIntent().getStringExtra("is_from_startpage");
		// The check runs only when the "is_from_startpage" extra is exactly the string "true"; a
		// missing extra skips it.
		if (s != null && s.equals("true")){
			checkUpdate();
		}

	}


	private void initViews() {
		topBannerLayout = (FrameLayout)findViewById(R.id.home_top_main);
		// Tapping the banner takes the same permission path as the single-photo button, but sets
		// jumpToSketch first so the picker is told to jump to sketch.
		topBannerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToSketch = true;
				onSingleClick();
			}
		});

		mainLayout = (FrameLayout)findViewById(R.id.home_main);
		funcRecommendLayout = (FrameLayout)findViewById(R.id.func_recommend);
		adRecommendLayout = (FrameLayout)findViewById(R.id.ad_recommend);
		shareButton = findViewById(R.id.home_share);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Resources r = getResources();
				// The shared text is ":" followed by the introduction string and the URL string,
				// joined with no separator.
				ShareUtil.shareText(HomeActivity.this, 
						null, 
						r.getString(R.string.app_name),
						":" + r.getString(R.string.home_share_introduce) + r.getString(R.string.home_share_url));
			}
		});

		final TextView homeButton = (TextView)findViewById(R.id.home_home);
		// The preference holds a value once the home button has been tapped. Until then the button
		// is visible, and a tap stores the flag and hides it. On every later creation the button
		// starts hidden.
		String showAd = PreferencesUtil.get(this, TAG, "Home_Home_Ad_Show");
		if (showAd == null) {
			homeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PreferencesUtil.put(HomeActivity.this, TAG, "Home_Home_Ad_Show", "Home_Home_Ad_Show");
					homeButton.setVisibility(View.INVISIBLE);
				}
			});
		} else {
			homeButton.setVisibility(View.INVISIBLE);
		}
		adjustTopBanner();
		initMainArea();
	}

	private void adjustTopBanner() {
		ViewGroup.LayoutParams params = topBannerLayout.getLayoutParams();
		params.width = ScreenUtil.getScreenWidth(this);
		// The banner keeps a 72:57 width-to-height ratio using integer math; for example, a 1080
		// px screen gives 1080*57/72 = 855 px.
		params.height = params.width * 57 / 72;
		topBannerLayout.setLayoutParams(params);
		topBannerLayout.setBackgroundResource(R.drawable.home_top_sketch_banner);
	}

	/**
	 * 检查应用升级
	 */
	private void checkUpdate() {
		// Exceptions thrown while building or starting the check are caught and dropped, so the
		// home screen stays usable without one.
		try{
			UpdateLib.check(new Build.Builder(this)
			.setEventCallback(new UpdateLib.EventCallback() {
				@Override
				public void onShowed() {
					Log.i(TAG, "UpdateLib  onShowed");
				}

				@Override
				public void onLaterClicked() {
					Log.i(TAG, "UpdateLib  onLaterClicked");
				}

				@Override
				public void onExitClicked() {
					Log.i(TAG, "UpdateLib  onExitClicked");
					// forceUpdate is false until onSuccess reports a forced update, so before that
					// neither an exit click nor an update click closes the activity.
					if(forceUpdate) {
						finish();
					}
				}

				@Override
				public void onUpdateClicked() {
					Log.i(TAG, "UpdateLib  onUpdateClicked");
					if(forceUpdate) {
						// The finish is posted 200 ms later through a Handler on the current
						// thread's looper, so it runs after this click callback has returned.
						new Handler() {
							public void handleMessage(Message msg) {
								finish();
							};
						}.sendEmptyMessageDelayed(0, 200);

					}
				}
			}).setCheckListener(new UpdateLib.CheckListener() {
				@Override
				public void onSuccess(UpdateInfo info) {
					Log.i(TAG, "onSuccess  onUpdateClicked" + info.getUpdateMsg());
					forceUpdate = info.isForceUpdate();
				}

				@Override
				public void onError(CheckError checkError) {
					Log.i(TAG, "onError  checkError:" + checkError.getErrorMsg());
				}

			})
			.setLogoLayoutId(R.mipmap.ic_launcher)
			.isTest(false)
			.build());
		}catch(Exception e) {

		}
	}


	@Override
	protected void onStart() {
		super.onStart();

	}


	private void initMainArea() {
		// The main area receives the rate helper and reports taps back to this activity through
		// HomeAreaListener.
		HomeMainArea area = new HomeMainArea(this).setRateHelper(rateManager);
		mainLayout.addView(area);
		area.setOnHomeAreaClick(this);
		FuncRecommendView view = new FuncRecommendView(this);
		funcRecommendLayout.addView(view);
		MaterialLibrary.getInstance().refresh(this);
	}


	@Override
	protected void onStop() {
		super.onStop();
		exitHintShown = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press shows the exit hint anchored on the share button and consumes the
		// key; a second press before onStop falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !exitHintShown) {
			CollageUtils.showMessage(shareButton, getResources().getString(R.string.exit_hint), -1);
			exitHintShown = true;

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Stays false until the first onResume, so the update check below skips the resume that
	 * directly follows onCreate.
	 */
	private boolean hasResumed = false;
	@Override
	protected void onResume() {
		super.onResume();
		CollageMakerApplication app = (CollageMakerApplication)getApplication();
		// Clearing fromStartPage stops later resumes from repeating the check.
		if(app != null && app.fromStartPage && hasResumed) {
			app.fromStartPage = false;
			String s = getIntent().getStringExtra("is_from_startpage");
			if (s != null && s.equals("true")){
				checkUpdate();
			}
		}

		hasResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Both storage permissions are checked before every picker flow, and only those not yet
	 * granted are requested.
	 */
	String[] permissions = new String[] {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	/**
	 * A scratch list shared by all flows and refilled from empty on each check, so it holds only
	 * the latest request's missing permissions.
	 */
	List<String> pendingPermissions = new ArrayList<String>();


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The permissions parameter shadows the field and holds only what was requested. If every
		// entry is granted, the matching picker starts. Otherwise only the denied entries are
		// passed on: for example, write granted and read denied leaves just read.
		if (requestCode == REQUEST_COLLAGE) {
			pendingPermissions.clear();
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					pendingPermissions.add(permissions[i]);
				}
			}

			if (pendingPermissions.size() == 0) {
				startCollageSelect();
			} else {
				showRationaleAndRequest(pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_COLLAGE);
			}
		} else if (requestCode == REQUEST_SCRAPBOOK) {
			pendingPermissions.clear();
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					pendingPermissions.add(permissions[i]);
				}
			}

			if (pendingPermissions.size() == 0) {
				startScrapbookSelect();
			} else {
				showRationaleAndRequest(pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_SCRAPBOOK);
			}
		} else if (requestCode == REQUEST_SKETCH) {
			pendingPermissions.clear();
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					pendingPermissions.add(permissions[i]);
				}
			}

			if (pendingPermissions.size() == 0) {
				startSinglePhotoSelector();
			} else {
				showRationaleAndRequest(pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_SKETCH);
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	void showRationaleAndRequest(final String[] permissions, final int request) {
		// Only the first denied permission decides the outcome. When the system reports that no
		// rationale is needed, no dialog appears and no new request is made.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
			new AlertDialog.Builder(this)
					.setMessage("Need your permission to use this feature")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Re-requesting with the same code brings the answer back to the same
							// branch of onRequestPermissionsResult.
							ActivityCompat.requestPermissions(HomeActivity.this, permissions, request);
							dialog.dismiss();
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create()
					.show();
		}
	}

	@Override
	public void onCollageClick() {
		// With everything granted the picker opens at once; otherwise the user's answer arrives in
		// onRequestPermissionsResult under REQUEST_COLLAGE.
		pendingPermissions.clear();
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions.add(permissions[i]);
			}
		}
		if (pendingPermissions.size() == 0) {
			startCollageSelect();
		} else {
			ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_COLLAGE);
		}
	}

	@Override
	public void onFreeClick() {
		// Same check as onCollageClick, but a full grant leads to the scrapbook picker under
		// REQUEST_SCRAPBOOK.
		pendingPermissions.clear();
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions.add(permissions[i]);
			}
		}
		if (pendingPermissions.size() == 0) {
			startScrapbookSelect();
		} else {
			ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_SCRAPBOOK);
		}
	}

	@Override
	public void onSingleClick() {
		// Same check again; this path serves both the single-photo button and the top banner,
		// under REQUEST_SKETCH.
		pendingPermissions.clear();
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions.add(permissions[i]);
			}
		}
		if (pendingPermissions.size() == 0) {
			startSinglePhotoSelector();
		} else {
			ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_SKETCH);
		}
	}

	void startSinglePhotoSelector() {
		Intent intent = new Intent();
		intent.setClass(this, MySinglePhotoSelectorActivity.class);
		intent.putExtra("jump_to_sketch", jumpToSketch);
		// The flag is reset right after being copied, so a later single-photo tap opens the picker
		// without the sketch jump.
		jumpToSketch = false;
		startActivity(intent);
	}

	void startScrapbookSelect() {
		Intent intent = new Intent();
		intent.setClass(this, MyPhotoSelectActivity.class);
		// Both multi-photo flows open the same picker with up to 9 photos in "XTemplate" mode;
		// only the "collage_style" extra tells scrapbook from collage.
		intent.putExtra("maxPhotoCount", 9);
		intent.putExtra("mode", "XTemplate");
		intent.putExtra("collage_style", "Scrapbook");
		startActivity(intent);
	}

	void startCollageSelect() {
		Intent intent = new Intent();
		intent.setClass(this, MyPhotoSelectActivity.class);
		intent.putExtra("maxPhotoCount", 9);
		intent.putExtra("mode", "XTemplate");
		intent.putExtra("collage_style", "Collage");
		startActivity(intent);
	}
}
