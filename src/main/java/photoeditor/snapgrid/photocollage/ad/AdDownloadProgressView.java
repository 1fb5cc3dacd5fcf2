/*
 * Shows a download progress overlay whose percentage is driven only by a timer, then offers
 * buttons that close it and show a preloaded ad. The constructor inflates the overlay, attaches it
 * to the activity window's decor view rather than to this view, wires the buttons and starts
 * loading an ad. startProgress resets the count and ticks it from 0 to 100 on the UI thread. At
 * 100 it reveals the apply and cancel controls, and either one hides the overlay and shows the ad
 * if one has loaded.
 */
package photoeditor.snapgrid.photocollage.ad;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import java.util.Timer;
import java.util.TimerTask;

import photoeditor.snapgrid.photocollage.R;

public class AdDownloadProgressView extends FrameLayout {

    private Context context;

    private final View rootView;

    private final View cancelView;

    private ProgressBar progressBar;

    private TextView progressText;

    private TextView titleText;

    private Timer progressTimer;

    private int progress;

    private FrameLayout nativeAdContainer;

    private Button applyButton;

    private AdHandle loadedAd;

    private boolean adLoaded = false;

    public AdDownloadProgressView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so rootView is not a child of this FrameLayout; it appears only
        // if the decor-view branch below adds it.
        rootView = layoutInflater.inflate(R.layout.view_bg_download, this, false);
        rootView.setVisibility(GONE);
        rootView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every key, back included, is consumed, so keys cannot dismiss the overlay before
                // the count reaches 100; after that, any key hides it. The listener gets keys only
                // while rootView has focus, which startProgress requests.
                if (progress >= 100) {
                    rootView.setVisibility(GONE);
                }
                return true;
            }
        });
        // startProgress also needs an Activity context, since it casts the context to post its
        // ticks to the UI thread.
        if (this.context instanceof Activity) {
            Window window = ((Activity) this.context).getWindow();
            View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) decorView;
                viewGroup.addView(rootView);
            }
        }
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_save);
        progressText = (TextView) rootView.findViewById(R.id.tv_save_progress);
        titleText = (TextView) rootView.findViewById(R.id.tv_save_title);
        nativeAdContainer = (FrameLayout) rootView.findViewById(R.id.ly_native);
        nativeAdContainer.setVisibility(GONE);

        cancelView = rootView.findViewById(R.id.fl_cancle_save);
        cancelView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                rootView.setVisibility(GONE);
                if (adLoaded)
                    showLoadedAd();
            }
        });

        applyButton = (Button) rootView.findViewById(R.id.btnapply);
        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.setVisibility(GONE);
                if (adLoaded)
                    showLoadedAd();
            }
        });

        loadAd();
    }

    private void showLoadedAd() {
        // Does nothing until a load succeeds, and each new request resets adLoaded.
        if (!adLoaded || loadedAd == null)
            return;

        AdHelper.showAd2(loadedAd);
    }

    private void loadAd() {
        // Cleared before each request, so buttons show nothing until the success callback fires.
        // onAdClosed below requests the next ad, so one is always being prepared.
        adLoaded = false;
        AdHelper.requestConfig(context, AdPopControl.downloadAdUnitId, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHandle adHandle) {
                AdDownloadProgressView.this.loadedAd = adHandle;
                AdDownloadProgressView.this.adLoaded = true;
            }

            @Override
            public void onAdFailed(String s) {
                // No retry is made here after a failure.
                AdDownloadProgressView.this.adLoaded = false;
            }

            @Override
            public void onAdClosed(AdHandle adHandle) {
                // load the next ad once this one is done
                loadAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked(AdHandle adHandle) {
            }
        });
    }

    public void startProgress() {
        // Cancelling the previous timer stops a restart from running two tickers on the same
        // counter.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // The cancel control stays hidden and focus is taken, so the key listener blocks dismissal
        // while counting.
        cancelView.setVisibility(View.INVISIBLE);
        rootView.setVisibility(VISIBLE);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocusFromTouch();

        progressBar.setProgress(0);
        progress = 0;

        titleText.setText(context.getString(R.string.ad_title_downloading));
        applyButton.setVisibility(View.GONE);

        progressTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Ticks already queued when the count hits 100 return here, so it never
                        // passes 100.
                        if (progress >= 100)
                            return;
                        progress++;
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                        if (progress >= 100) {
                            progressTimer.cancel();
                            titleText.setText(context.getString(R.string.ad_title_downloaded));
                            applyButton.setVisibility(View.VISIBLE);
                            cancelView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        // The first tick comes after 50 ms and then every 20 ms, so the 100th tick, and with it
        // 100%, lands about 50 + 99 × 20 = 2030 ms after the call.
        progressTimer.schedule(timerTask, 50, 20);
    }
}
