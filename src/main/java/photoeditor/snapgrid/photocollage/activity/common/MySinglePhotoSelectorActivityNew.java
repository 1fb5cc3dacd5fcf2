/*
 * Full-screen photo browser that loads the device's photos into groups and shows each group as a
 * tab in a pager. onCreate builds the views, hides the camera button, then starts an asynchronous
 * load whose callback calls showPhotoGroups. SDK 10 and below use a legacy loader, and newer
 * versions use the shared loader singleton, which is released once its result arrives.
 * showPhotoGroups builds the adapter and routes each picked item, as a file Uri, to onPhotoPicked,
 * which does nothing here and is the method to override. Session tracking starts in onCreate and
 * onStart and stops in onStop and onDestroy, and onDestroy also releases the adapter and clears
 * the shared selection.
 */
package photoeditor.snapgrid.photocollage.activity.common;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.win.lib.adapter.PhotoGroupAdapter;
import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.service.ImageMediaItem;
import org.win.lib.service.PhotoLoader;
import org.win.lib.service.PhotoGroupResult;
import org.win.lib.service.PhotoLoaderConfig;
import org.win.lib.service.PhotoLoadCallback;
import org.win.lib.service.SessionTracker;
import org.win.lib.service.PhotoLoaderLegacy;
import org.win.lib.sysphotoselector.PhotoSelectorManager;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.sysphotoselector.PagerSlidingTabStrip;

/**
 * 照片选择器
 */
public class MySinglePhotoSelectorActivityNew extends FragmentActivityTemplate {

    PagerSlidingTabStrip tabStrip;
    ViewPager pager;
    /**
     * Null until the first load result arrives, and set back to null when onDestroy releases it.
     */
    PhotoGroupAdapter adapter; // 相册数据适配器


    /**
     * Hidden in onCreate, so this screen offers no camera entry.
     */
    FrameLayout cameraLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate but still before setContentView, after which window
        // features can no longer be added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common_single_photo_selector);


        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.photoselector_common_main_color_new));
        tabStrip.setDividerColor(Color.RED);
        pager = (ViewPager) findViewById(R.id.pager);
        cameraLayout = (FrameLayout) findViewById(R.id.btCamera);
        cameraLayout.setVisibility(View.GONE);


        SessionTracker.start();

        // The legacy loader is built on each create with its own config, and its callback has no
        // release step, unlike the singleton path below.
        if (Build.VERSION.SDK_INT <= 10) { // 2.3设备使用传统加载方式
            final PhotoLoaderConfig config = new PhotoLoaderConfig();
            final PhotoLoaderLegacy loaderLegacy = new PhotoLoaderLegacy(this, config);
            loaderLegacy.setCallback(new PhotoLoadCallback() {

                @Override
                public void onLoaded(PhotoGroupResult result) {
                    showPhotoGroups(result);
                    dismissProcessDialog();
                }
            });
            loaderLegacy.load();
        } else {
            // init runs before getInstance on every create. Because the callback releases the
            // singleton once results are shown, the next visit initialises it again here.
            PhotoLoader.init(this, new PhotoLoaderConfig());
            PhotoLoader loader = PhotoLoader.getInstance();
            loader.setCallback(new PhotoLoadCallback() {
                @Override
                public void onLoaded(PhotoGroupResult result) {
                    showPhotoGroups(result);
                    PhotoLoader.release(); // 回收资源
                    dismissProcessDialog();
                }
            });
            loader.load();
        }

        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void showPhotoGroups(PhotoGroupResult result) {
        if (result != null) {
            List<List<ImageMediaItem>> datas = result.getGroups();
            adapter = new PhotoGroupAdapter(getSupportFragmentManager(), this);
            adapter.setData(datas);
            adapter.setDisplayMode(2);
            adapter.setPhotoPickListener(new PhotoGroupAdapter.PhotoPickListener() {
                @Override
                public void onPhotoPick(ImageMediaItem item, View targetView) {
                    // The item's data is treated as a file path and wrapped as a file Uri before
                    // it is handed to onPhotoPicked.
                    Uri uri = Uri.fromFile(new File(item.getData()));
                    onPhotoPicked(uri);
                }

                @Override
                public void onPickCancel() {

                }
            });
            pager.setAdapter(adapter);
            tabStrip.setViewPager(pager);
        } else {
            // A null result leaves the pager without an adapter and only shows a toast.
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing in this class, so a subclass must override it to act on a pick.
     */
    public void onPhotoPicked(Uri uri){

    }

    @Override
    protected void onStart() {
        // Runs before super.onStart. Since onCreate has already started a session, start is called
        // twice on first launch before the first stop.
        SessionTracker.start();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {

        SessionTracker.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SessionTracker.stop();
        // The adapter is still null if the load never completed, in which case release is skipped.
        // The shared selection is cleared before super.onDestroy.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        PhotoSelectorManager.getInstance().clear();
        super.onDestroy();
    }

}
