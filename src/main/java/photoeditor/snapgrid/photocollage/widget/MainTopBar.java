/*
 * Top bar of the editing screen, with back, save and a mode spinner. Choosing spinner position 0
 * creates a TemplateFragment and places it in the host's container. Save asks that fragment for
 * its result bitmap, writes it as a JPEG to the pictures directory, and then opens the share
 * screen. If an ad loaded earlier is ready, it shows that ad once. The host must call
 * setFragmentContainer, setImagePaths and setActivity, passing a MainActivity, before any
 * selection or save.
 */
package photoeditor.snapgrid.photocollage.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import com.mirino.libbecommoncollage.activity.CollageFragment;

import java.util.ArrayList;

import org.win.lib.bitmap.output.save.FileSaver;
import org.win.lib.bitmap.output.save.SaveCallback;
import org.win.lib.bitmap.output.save.SaveLocation;
import org.win.lib.log.LogUtil;

import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.MainActivity;
import photoeditor.snapgrid.photocollage.activity.ShareActivityNew;
import photoeditor.snapgrid.photocollage.activity.collage.TemplateFragment;
import photoeditor.snapgrid.photocollage.widget.adapter.ModeAdapter;

public class MainTopBar extends RelativeLayout
    implements View.OnClickListener, AdapterView.OnItemSelectedListener {

  private int fragmentContainerId;
  private Spinner modeSpinner;

  /**
   * Parallel to modeIcons: index i is spinner position i, with its label and icon.
   */
  private String[] modeNames = new String[] { "Collage", "Free" };
  private int[] modeIcons =
      new int[] { R.drawable.icon_main_top_collage, R.drawable.icon_main_top_free };

  /**
   * Fragment currently in the container, and the source of the saved bitmap; null until the first
   * position-0 selection.
   */
  private CollageFragment saver;
  private ArrayList<String> imagePaths;
  private BackListener listener;
  private MainActivity activity;
  private String tag = "MainTopBar";
  /**
   * Result of the latest save request; recycled once it is written and again in clearCollage, and
   * recycleBitmap tolerates both.
   */
  Bitmap bitmap;

  private Handler handler = new Handler();
  private Runnable shareLauncher = new Runnable() {
    @Override public void run() {

      Intent intent = new Intent(getContext(), ShareActivityNew.class);
      getContext().startActivity(intent);
    }
  };

  /**
   * True only after a successful write, and cleared again when the share screen opens.
   */
  public boolean saved = false;
  private Uri savedUri;

  private AdHandle nativeAd;
  /**
   * True between onAdLoaded and either its showing in onSaveFinished or onAdClosed.
   */
  private boolean adLoaded = false;

  public interface BackListener {
    public void onBackClicked();
  }

  public MainTopBar(Context context) {
    super(context);
    initViews();
  }

  public MainTopBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public void setOnTopBarListener(BackListener listener) {
    this.listener = listener;
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_main_top_bar, this, true);

    findViewById(R.id.main_back).setOnClickListener(this);
    findViewById(R.id.main_save).setOnClickListener(this);

    modeSpinner = (Spinner) findViewById(R.id.mode_select);
    modeSpinner.setAdapter(new ModeAdapter(getContext(), android.R.layout.simple_list_item_1,
        android.R.id.text1, modeNames, modeIcons));
    modeSpinner.setOnItemSelectedListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.main_back:
        if (listener != null) {
          listener.onBackClicked();
        }
        break;

      case R.id.main_save:
        // A save tap does nothing while no fragment exists; the bitmap arrives through a callback,
        // is stored in the field, and then saveBitmap uses it.
        if (saver != null) {
          saver.getResultBitmap(new CollageFragment.BitmapCallback() {
            @Override public void onBitmapReady(Bitmap bitmap) {
              MainTopBar.this.bitmap = bitmap;
              saveBitmap();
            }
          });
        }
        break;
    }
  }

  /**
   * Position 0 creates a new collage fragment unless one is open already (the spinner reports its
   * first selection after setMode has opened one, and one editor is enough); any other position
   * replaces the container with the current saver. activity must be set before a selection is
   * delivered.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (position == 0 && saver instanceof TemplateFragment) {
      return;
    }
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    if (position == 0) {
      saver = TemplateFragment.newInstance(imagePaths, CollageUtils.getCollageParam(getContext()));
    }
    ft.replace(fragmentContainerId, saver);
    ft.commitAllowingStateLoss();
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
    modeSpinner.setSelection(0);
  }

  /**
   * Opens the collage editor by running the position-0 selection path directly, with no spinner
   * event.
   */
  public void setMode(String templatePath) {
    onItemSelected(null, null, 0, 0);
  }

  public MainTopBar setFragmentContainer(int id) {
    fragmentContainerId = id;
    return this;
  }

  public MainTopBar setImagePaths(ArrayList<String> paths) {
    imagePaths = paths;
    return this;
  }

  public MainTopBar setActivity(FragmentActivity activity) {
    // The cast requires a MainActivity; any other FragmentActivity throws ClassCastException here.
    this.activity = (MainActivity) activity;
    return this;
  }

  /** The open fragment handles Back first (closes its open bar); true when it did. */
  public boolean onBackPressed() {
    return isFragmentReady() && saver.onBackPressed();
  }

  /**
   * Ready only when a fragment exists and that fragment reports itself ready.
   */
  public boolean isFragmentReady() {
    return saver != null && saver.isReady();
  }

  /**
   * Removes the fragment but leaves saver set, so isFragmentReady still asks it. The bitmap is
   * recycled even when there is no fragment or no activity.
   */
  public void clearCollage() {
    if (saver != null && activity != null) {
      FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
      ft.remove(saver);
      ft.commitAllowingStateLoss();
    }
    recycleBitmap(bitmap);
  }

  private void saveBitmap() {
    // Cleared before the write, so a failed save leaves it false.
    saved = false;
    LogUtil.log(tag, "shareBitmap");
    FileSaver.saveBitmap(activity, bitmap, SaveLocation.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG,
        new SaveCallback() {
          @Override public void onSaveFailed(Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            LogUtil.log(tag, e.toString());
            Toast.makeText(getContext(), "Save failed", Toast.LENGTH_SHORT).show();
          }

          @Override public void onSaveDone(String path, Uri uri) {
            savedUri = uri;

            saved = true;

            LogUtil.log(tag, uri.toString());
            LogUtil.log(tag, path);

            // The pixels are no longer needed once the JPEG is written; recycleBitmap skips a
            // bitmap that is already recycled.
            recycleBitmap(bitmap);
            LogUtil.log(tag, "onSaveDone");

            onSaveFinished();
          }
        });
  }

  /**
   * Guards against null and double recycling, because both saveBitmap and clearCollage pass the
   * same bitmap.
   */
  private void recycleBitmap(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }

  /**
   * A null uri does nothing. Otherwise saved is cleared here, so after a save with a uri saved
   * goes true and then false at once. The share screen is started for a result on the host
   * activity with request code 272.
   */
  public void openShare(Uri uri) {
    if (uri != null) {
      saved = false;
      Intent intent = new Intent(getContext(), ShareActivityNew.class);
      intent.putExtra("uri", uri.toString());
      activity.startActivityForResult(intent, 272);

    }
  }

  /**
   * Requests an ad for the fixed placement name. On load it keeps the handle and marks it ready;
   * closing the ad clears the flag. Failures, clicks and impressions change nothing.
   */
  public void loadNativeAd(Context context) {
    AdHelper.requestConfig(getContext(), "AD_PLACEMENT_ID", new AdLoadListener() {

      @Override public void onAdFailed(String message) {

      }

      @Override public void onAdClicked(AdHandle adHandle) {

      }

      @Override public void onAdLoaded(AdHandle adHandle) {
        nativeAd = adHandle;
        adLoaded = true;
      }

      @Override public void onAdShown(AdHandle adHandle) {

      }

      @Override public void onAdClosed(AdHandle adHandle) {
        adLoaded = false;
      }
    });
  }

  /**
   * Share opens first. The ad is shown at most once per load, because the flag is cleared right
   * after it is shown.
   */
  private void onSaveFinished() {

    openShare(savedUri);

    if (adLoaded && nativeAd != null) {
      AdHelper.showAd2(nativeAd);
      adLoaded = false;
    }
  }
}
