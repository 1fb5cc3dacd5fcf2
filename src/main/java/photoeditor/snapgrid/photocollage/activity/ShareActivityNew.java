/*
 * Shows a saved picture, whose URI arrives in the "uri" extra, with buttons that pass that URI to
 * share helpers, plus an ad scroller whose preview image shows the picture. initViews loads a
 * small bitmap into shareBitmap, and only then does setupAdBanner put it into the scroller's
 * previewView. The first tap on the preview reloads the bitmap at full preview size and animates
 * an overlay from the preview's spot to the screen centre. Any share button shrinks that overlay
 * first. Each visit also updates a stored counter that decides when the rate prompt appears, and
 * the home button can show an interstitial behind a short progress dialog.
 */
package photoeditor.snapgrid.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.mirino.librate.RateView;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.activity.ProgressDialogFragment;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.bitmap.output.share.FacebookShare;
import org.win.lib.bitmap.output.share.InstagramShare;
import org.win.lib.bitmap.output.share.ShareToApp;
import org.win.lib.bitmap.output.share.ShareTextProvider;
import org.win.lib.bitmap.output.share.SystemShare;
import org.win.lib.app.AppPackages;
import org.win.lib.util.PreferencesUtil;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.ad.ShareAdScrollerView;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;

public class ShareActivityNew extends FragmentActivityTemplate {


    /**
     * Parsed once in onCreate; every share listener and both bitmap loads read it.
     */
    private Uri imageUri;

    private String unusedText = "";

    private ImageView pictureView;
    private ImageView previewView;
    private FrameLayout nativeAdLayout;
    private ShareAdScrollerView adContainer;
    private InterstitialAd interstitialAd;
    private Bitmap shareBitmap;
    /**
     * Side in pixels of the square enlarged picture: 90% of screen width, e.g. 972 px on a 1080 px
     * wide screen.
     */
    int previewSize;//逻辑图片区域大小
    /**
     * Size argument for the first bitmap load and numerator of the shrink scale; ends as 200 dp in
     * pixels, e.g. 600 px at density 3.
     */
    int thumbSize;//未放大的时候bitmap实际大小

    /**
     * True while the overlay is shown full size; share buttons check it to shrink the overlay
     * first.
     */
    boolean isPictureEnlarged = false;
    /**
     * Cleared on the first preview tap so the full-size reload happens once per activity.
     */
    boolean canReloadBitmap = true;//是否还需要重新读图

    private String uriString = "";
    /**
     * Created on the main thread, so the delayed interstitial runs on the UI thread.
     */
    Handler handler = new Handler();
    private boolean showInterstitial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_square_share);
        uriString = getIntent().getStringExtra("uri");
        // A missing or empty extra ends the activity before any view or bitmap is set up.
        if (imageUri == null && (uriString == null || uriString.equals(""))) {
            finish();
            return;
        }
        imageUri = Uri.parse(uriString);
        // Order matters: initViews loads shareBitmap, and setupAdBanner hands it to previewView;
        // reversed, the preview would get null.
        initViews();
        setupAdBanner();

        maybeShowRatePrompt();


    }

    // Counts visits to the share page and shows the rate prompt every "interval" visits
    void maybeShowRatePrompt() {
        final RateView rateView = (RateView) findViewById(R.id.rate_view);

        int interval = RateConfigStore.getInstance().getRateInterval(this);
        String numOfSave = PreferencesUtil.get(this, "snapgrid_share", "snapgrid_share_into_num");

        if (numOfSave != null) {
            // Worked example with interval 5: the first visit stores 1, visits 2 to 5 raise it to
            // 5, visit 6 reads 5, shows the prompt and stores 1, and visit 11 shows it again.
            int count = Integer.parseInt(numOfSave);
            // A stored value of exactly 100 stops both counting and prompting.
            if (count == 100) {
                return;
            }
            if (count > 0) {
                if (count % interval == 0) {
                    PreferencesUtil.put(this, "snapgrid_share", "snapgrid_share_into_num", "1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The prompt is posted one second later, so this check skips it if the
                            // activity is closing by then.
                            if (!isFinishing())
                                rateView.show();
                        }
                    }, 1000);

                } else {
                    count++;
                    PreferencesUtil.put(this, "snapgrid_share", "snapgrid_share_into_num", "" + count);
                }
            } else {
                // Zero or negative stored counts restart at 1.
                PreferencesUtil.put(this, "snapgrid_share", "snapgrid_share_into_num", "1");
            }

        } else {
            PreferencesUtil.put(this, "snapgrid_share", "snapgrid_share_into_num", "1");
        }
    }


    private void openHome() {
        // CLEAR_TOP returns to an existing HomeActivity and closes the activities above it, this
        // one included.
        Intent intent = new Intent().setClass(ShareActivityNew.this, HomeActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isShowStart", false);
        ShareActivityNew.this.startActivity(intent);
    }


    public void initViews() {
        findViewById(R.id.share_back).setOnClickListener(new FragmentActivityTemplate.BackClickListener());
        findViewById(R.id.share_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is used only when the flag is set and the ad has loaded; the
                // progress dialog shows for one second, then closes just before the ad appears.
                if (showInterstitial &&
                        interstitialAd != null && interstitialAd.isLoaded()) {
                    showAdProgress();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProcessDialog();
                            interstitialAd.show();
                        }
                    }, 1000);
                } else {
                    openHome();
                }

            }
        });


        findViewById(R.id.share_save).setOnClickListener(new SaveClickListener());
        findViewById(R.id.share_instagram).setOnClickListener(new ShareInstagramClickListener());
        findViewById(R.id.share_facebook).setOnClickListener(new ShareFacebookClickListener());
        findViewById(R.id.share_more).setOnClickListener(new ShareMoreClickListener());
        findViewById(R.id.share_email).setOnClickListener(new ShareEmailClickListener());
        findViewById(R.id.share_twitter).setOnClickListener(new ShareTwitterClickListener());

        previewSize = ScreenUtil.getScreenWidth(this);
        previewSize = previewSize * 9 / 10;//放大后图片区域大小

        ScreenUtil.getScreenHeight(this);

        thumbSize = ScreenUtil.dip2px(this,100);//缩小的时候

        thumbSize = ScreenUtil.dip2px(this,200);



        // The first load uses thumbSize, so the preview starts with a smaller bitmap than the
        // enlarged view needs.
        shareBitmap = BitmapUtil.loadBitmap(ShareActivityNew.this, imageUri, thumbSize);

        pictureView = (ImageView) findViewById(R.id.picture_show);
        // Tapping the enlarged picture shrinks it back over the preview.
        pictureView.setOnClickListener(new ResetPictureClickListener());
        //调整布局
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pictureView
                .getLayoutParams();
        // The overlay is a centred square previewSize on each side; the animations below take this
        // centred position as their fixed end.
        layoutParams.width = previewSize;
        layoutParams.height = previewSize;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        ScreenUtil.getScreenHeight(this);

        nativeAdLayout = (FrameLayout) findViewById(R.id.native_layout);

        TextView saveNote = (TextView) findViewById(R.id.saved_notification);
        saveNote.setText(getString(R.string.picture_saved_notification));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both views let go of the bitmap before it is recycled, so neither draws a recycled
        // bitmap.
        if (previewView != null)
            previewView.setImageBitmap(null);
        if (pictureView != null)
            pictureView.setImageBitmap(null);
        if (null != shareBitmap && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }

        shareBitmap = null;
    }

    private void hidePictureAnimated() {
        //缩小尺寸
        float scale = thumbSize * 1.0f / previewSize * 1.0f;
        final Animation scaleAnimation = new ScaleAnimation(1, scale, 1, scale);
        scaleAnimation.setDuration(500);
        // Top-left corner of the centred square, e.g. 54, 474 on a 1080×1920 screen with
        // previewSize 972.
        float destX = (ScreenUtil.getScreenWidth(this) - previewSize) / 2f;
        float destY = (ScreenUtil.getScreenHeight(this) - previewSize) / 2f;
        //位移距离
        float translateX = (ScreenUtil.getScreenWidth(this)-previewView.getHeight())/2f  - destX;
        float translateY = (getResources().getDimension(R.dimen.top_bar_height)
            +ScreenUtil.dip2px(this, 15.5f)) - destY;
        Animation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
        translateAnimation.setDuration(500);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pictureView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // Without fill-after the view returns to its centred layout when the animation ends, so
        // the end listener hides it to avoid a visible jump back.
        animationSet.setFillAfter(false);
        pictureView.startAnimation(animationSet);
        // Cleared as the 500 ms animation starts, so a preview tap during it takes the enlarge
        // path.
        isPictureEnlarged = false;
    }


    private class ResetPictureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            hidePictureAnimated();
        }
    }


    private class PreviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (isPictureEnlarged) {
                hidePictureAnimated();
                return;
            }

            // On the first enlarge, previewView lets go of the small bitmap before it is recycled;
            // the reload at previewSize then goes into both views, which share one bitmap.
            if (canReloadBitmap) {
                canReloadBitmap = false;
                if (null != shareBitmap && !shareBitmap.isRecycled()) {
                    previewView.setImageBitmap(null);
                    shareBitmap.recycle();
                }
                shareBitmap = BitmapUtil.loadBitmap(ShareActivityNew.this, imageUri, previewSize);
                previewView.setImageBitmap(shareBitmap);
                pictureView.setImageBitmap(shareBitmap);
            }


            //开启缩放和位移动画。
            //放大尺寸
            float scale = thumbSize * 1.0f / previewSize * 1.0f;
            // The mirror of hidePictureAnimated: it starts at the small scale and the preview's
            // offset and ends full size and centred; fill-after keeps that end state.
            final Animation scaleAnimation = new ScaleAnimation(scale, 1, scale, 1);
            scaleAnimation.setDuration(500);
            float destX = (ScreenUtil.getScreenWidth(ShareActivityNew.this) - previewSize) / 2f;
            float destY = (ScreenUtil.getScreenHeight(ShareActivityNew.this) - previewSize) / 2f;
            //位移距离
            float translateX = (ScreenUtil.getScreenWidth(ShareActivityNew.this)-previewView.getHeight())/2f  - destX;
            float translateY = (getResources().getDimension(R.dimen.top_bar_height)
                    +ScreenUtil.dip2px(ShareActivityNew.this, 15.5f)) - destY;
            Animation translateAnimation = new TranslateAnimation(translateX, 0, translateY, 0);
            translateAnimation.setDuration(500);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillAfter(true);
            pictureView.startAnimation(animationSet);
            // Made visible again because the shrink animation's end listener left it invisible.
            pictureView.setVisibility(View.VISIBLE);
            isPictureEnlarged = true;

        }
    }

    private class ShareFacebookClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // As in every share listener, the overlay is shrunk first, then the URI is handed to
            // the matching share helper.
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }
            FacebookShare.share(ShareActivityNew.this, imageUri);

        }
    }

    private class ShareTwitterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }
            // The Twitter path also passes a fixed tag string and the text from ShareTextProvider.
            ShareToApp.share(ShareActivityNew.this, AppPackages.TWITTER, "shareTwitter",
                    ShareTextProvider.getShareText(ShareActivityNew.this), imageUri);

        }
    }

    private class ShareEmailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }
            SystemShare.shareToApp(ShareActivityNew.this, AppPackages.MAIL, imageUri);
        }
    }


    private class ShareInstagramClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }
            InstagramShare.share(ShareActivityNew.this, imageUri, true);

        }
    }

    private class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }

            // Nothing is written here; the toast only shows the URI's path.
            Toast.makeText(ShareActivityNew.this, "SaveTo:" + imageUri.getPath(), Toast.LENGTH_LONG).show();

        }
    }

    private class ShareMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPictureEnlarged) {
                hidePictureAnimated();
            }

            SystemShare.share(ShareActivityNew.this, imageUri);


        }
    }


    private void setupAdBanner() {

        final ViewGroup view = (ViewGroup) findViewById
                (R.id.ly_bottomad_container);
        // The scroller gets the bottom ad container; it is then added at full width (-1 is
        // MATCH_PARENT) and wrap-content height (-2).
        adContainer = new ShareAdScrollerView(this, 200, 300, view);

        FrameLayout scrollAdContainer = (FrameLayout) findViewById(R.id.ly_adscroller_container);
        scrollAdContainer.addView(adContainer, new FrameLayout.LayoutParams(-1, -2));

        // The preview ImageView belongs to the scroller; shareBitmap must already hold the small
        // bitmap from initViews.
        previewView = adContainer.getShareBmpPreview();
        previewView.setImageBitmap(shareBitmap);
        previewView.setOnClickListener(new PreviewClickListener());



    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showAdProgress() {
        try {
            // An existing dialog is removed in its own transaction before a new one is built, so
            // only one "process" dialog shows at a time.
            if (progressDialog != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction mTransaction = fragmentManager.beginTransaction();
                mTransaction.remove(progressDialog);
                mTransaction.addToBackStack(null);
                mTransaction.commit();
                progressDialog = null;
            }

            if (progressDialog == null) {
                progressDialog = new ProgressDialogFragment();
                Bundle args = new Bundle();
                // The label goes in the "text" argument of the dialog fragment.
                args.putString("text", "Showing Ads \u2026......");

                progressDialog.setArguments(args);
            }
            // Any exception while showing is ignored, and the delayed interstitial still runs
            // afterwards.
            progressDialog.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {

        }
    }


}
