/*
 * Hosts the photo collage editor: it turns the "srcUris" argument strings into URIs, loads them as
 * bitmaps through BitmapLoader, and applies the first template from a TemplateSource to the
 * collage view in onBitmapsLoaded. After that it caches a small blurred thumbnail per image and
 * adds a template chooser bar. initViews reads srcUris and hasAd, so initData must have filled
 * them first. The collage view is sized as a square that fits the screen below the bars, and the
 * bottom bar is wired to its containers in every onStart and released in onStop. onDestroy
 * recycles the loaded bitmaps and resets CollageConfig so the next session starts clean.
 */
package photoeditor.snapgrid.photocollage.activity.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mirino.libbecommoncollage.BackgroundImages;
import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.activity.CollageFragment;
import com.mirino.libbecommoncollage.view.CommonCollageView;
import com.mirino.libbecommoncollage.widget.filter.FilterBarView;
import com.mirino.libbecommoncollage.widget.snap.BestDragSnapView;
import com.mirino.libbecommoncollage.widget.snap.BestKeyboardLayout;
import com.picsjoin.recommend.libpicsjoinad.AdClickHandler;
import com.picsjoin.recommend.libpicsjoinad.AdDataManager;
import com.picsjoin.recommend.libpicsjoinad.config.AdConfig2;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.cyvirix.libcommoncollage.activity.CollageActivity;
import org.cyvirix.libcommoncollage.loader.BitmapLoader;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.instatextview.textview.InstaTextHelper;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.cache.BitmapCache;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.ActivityInitHelper;
import photoeditor.snapgrid.photocollage.EventTracker;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.ad.AdDownloadProgressView;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;
import photoeditor.snapgrid.photocollage.activity.collage.widget.photoedit.TemplateViewEditBar2;

public class TemplateFragment extends CollageFragment implements BitmapLoader.LoadListener {

    /**
     * Filled by initData in argument order and handed unchanged to BitmapLoader, so bitmap index i
     * matches URI index i.
     */
    private List<Uri> srcUris = new ArrayList<>();
    private FrameLayout subFunctionArea;
    private FrameLayout stickerArea;
    private FrameLayout photoEditArea;
    private FrameLayout tagArea;
    private FrameLayout subAdjustArea;
    private CommonCollageView collageView;

    private BestViewTemplateBottomBar bottomBar;
    private RelativeLayout commonBar;

    private TemplateSource templateSource;
    private TemplateViewEditBar2 editBar;
    private TemplateViewBar templateBar;


    /**
     * Sum of the common bar and bottom bar heights, computed in onStart; showEditBar passes it as
     * the edit bar's offset, so it is 0 if that runs before onStart.
     */
    private int bottomBarsHeight;
    private int screenWidth;
    /**
     * Screen height minus the top, bottom and common bars, minus the ad height when hasAd; it
     * limits the collage side and the bottom bar's scale range.
     */
    private int availableHeight;
    private AdDownloadProgressView adHelper;
    /**
     * Set by onBitmapsLoaded and recycled, cleared and nulled in onDestroy.
     */
    private List<Bitmap> bitmaps;
    /**
     * The default is overwritten in initViews with CollageActivity.defaultSize before it is used.
     */
    private int itemSize = 960;
    /**
     * Maps an image index to its BitmapCache key, for example 2 to "iconBlurBitmap2".
     */
    private Map<Integer, String> blurBitmapKeys = new HashMap<>();
    private LinearLayout adBanner;
    private boolean hasAd = false;
    /**
     * Counts taps on background items; it starts at 1 so the first tap is treated as a showing
     * tap.
     */
    public int clickCount = 1;

    public TemplateFragment() {

    }

    /**
     * The argument keys must match the ones initData reads back.
     */
    public static TemplateFragment newInstance(ArrayList<String> srcUris, boolean hasAd) {
        Bundle args = new Bundle();
        args.putStringArrayList("srcUris", srcUris);
        args.putBoolean("hasAd", hasAd);

        TemplateFragment fragment = new TemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        List<String> uris = getArguments().getStringArrayList("srcUris");
        hasAd = getArguments().getBoolean("hasAd");
        // Only a missing list exits; an empty list passes through and leaves srcUris empty.
        if (uris == null) {
            Toast.makeText(getContext(), R.string.warning_no_image, Toast.LENGTH_SHORT).show();
            exit();
            return;
        }
        for (String uri : uris) {
            srcUris.add(Uri.parse(uri));
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.collage_fragment_template);

        subFunctionArea = (FrameLayout) findView(R.id.ly_sub_function);
        stickerArea = (FrameLayout) findView(R.id.ly_sticker_function);
        photoEditArea = (FrameLayout) findView(R.id.ly_photoeditor);
        tagArea = (FrameLayout) findView(R.id.ly_tag_function);
        subAdjustArea = (FrameLayout) findView(R.id.ly_collage_item_sub_adjust);
        commonBar = (RelativeLayout) findView(R.id.ly_common_bar);
        collageView = (CommonCollageView) findView(R.id.templateView);
        // Selecting a collage cell opens the edit bar; clearing the selection closes the bottom
        // bar's toolbars and any visible edit bar.
        collageView.itemSelectListener = new TemplateView.OnItemSelectListener() {
            @Override
            public void onItemSelected() {
                showEditBar();
            }

            @Override
            public void onSelectionCleared() {
                bottomBar.dismissToolbars();
                collageView.clearSelection();
                if (editBar != null && editBar.isShown()) {
                    editBar.hide();
                }
            }
        };
        bottomBar = (BestViewTemplateBottomBar) findView(R.id.viewTemplateBottomBar1);
        bottomBar.setOnBottomBgItemClickListener(new BestViewTemplateBottomBar.BackgroundClickListener() {
            @Override
            public void onBackgroundClicked() {
                // Interstitial on the first background tap and on every fourth one
                if (clickCount == 1 || (clickCount % 4 == 0)) {
                    if (adHelper != null) {
                        showInterstitialAd();
                    }
                }

                // The check runs before the increment, so tap n sees clickCount n and the ad shows
                // on taps 1, 4, 8, 12 and so on.
                clickCount++;
            }
        });
        // Needs hasAd from initData, and fixes the collage size in CollageConfig before any
        // bitmaps load.
        setupLayoutSizes();
        // Runs after bottomBar is looked up, because bindTagViews hands the tag views to it.
        bindTagViews();

        itemSize = CollageActivity.defaultSize;
        // The decode size depends on both itemSize and the number of images.
        int size = BackgroundImages.getImageSize(itemSize, srcUris.size());
        BitmapLoader.load(getContext(), srcUris, size, this);
        maybeShowAd();

        initAdHelper();
    }

    private void initAdHelper() {
        adHelper = new AdDownloadProgressView(getActivity());
    }

    private void showInterstitialAd() {
        if (adHelper != null) {
            adHelper.startProgress();
        }
    }

    /**
     * A visible edit bar is reused; otherwise a new one is built and attached to photoEditArea
     * above the bottom bars.
     */
    private void showEditBar() {
        if (editBar != null && editBar.isShown()) {
            return;
        }
        editBar = new TemplateViewEditBar2(getContext());
        editBar.setTemplateView(collageView).attachToContainer(photoEditArea, bottomBarsHeight).setBottomBar(bottomBar).show();
    }

    private void setupLayoutSizes() {
        float topHeight = getResources().getDimension(R.dimen.top_bar_height);
        float bottomHeight = getResources().getDimension(R.dimen.bottom_bar_height);
        float adHeight = getResources().getDimension(R.dimen.ad_height);
        float barHeight = getResources().getDimension(R.dimen.collage_common_bar_height);
        // Example: screen height 1920 with 420 px of bars gives 1500; on a 1080 px wide screen
        // 1500 > 1080, so the view is 1080 by 1080, while an available height of 900 would give
        // 900 by 900.
        availableHeight = (int) (ScreenUtil.getScreenHeight(getContext()) - topHeight - bottomHeight - barHeight);

        if (hasAd) {
            availableHeight = (int) (availableHeight - adHeight);
        }
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) collageView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        if (availableHeight > (int) (screenWidth + 0.5F)) {
            params.width = screenWidth;
            params.height = (int) (screenWidth + 0.5F);
        } else {
            params.width = (int) (availableHeight + 0.5F);
            params.height = availableHeight;
        }
        // Height comes first, then width.
        CollageConfig.setCollageSize(params.height, params.width);
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onBitmapsLoaded(List<Bitmap> bitmaps_) {
        // The list is stored before the context check, so onDestroy can still recycle it if the
        // fragment was detached during loading.
        this.bitmaps = bitmaps_;
        if (getContext() == null) {
            return;
        }
        if (bitmaps == null || bitmaps.size() < 1) {
            Toast.makeText(getContext(), "Image is not exist!", Toast.LENGTH_LONG).show();
            hideLoading();
            return;
        }
        // Only a single image gets a TemplateSource built from its width and height; for several
        // images it stays null here and showTemplate creates one from the image count alone.
        if (bitmaps.size() == 1) {
            if (bitmaps_.get(0) != null && bitmaps_.get(0).getWidth() > 0) {
                templateSource = new TemplateSource(getContext(), bitmaps.size(), bitmaps_.get(0).getWidth(), bitmaps_.get(0).getHeight());
            } else {
                templateSource = new TemplateSource(getContext(), bitmaps.size());
            }
        }
        showTemplate();
        // Each image gets a blurred thumbnail in BitmapCache under "iconBlurBitmap" plus its
        // index, and the key is recorded in blurBitmapKeys.
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Bitmap blurBitmap = createBlurBitmap(bitmap);
            if (blurBitmap != null) {
                BitmapCache.put("iconBlurBitmap" + i, blurBitmap);
                if (blurBitmap != null && blurBitmap != bitmap && !blurBitmap.isRecycled())
                    blurBitmap.recycle();
                blurBitmapKeys.put(i, "iconBlurBitmap" + i);
            }
        }

        // Runs after showTemplate, which guarantees templateSource is set; addTemplateBar does
        // nothing on a second call.
        addTemplateBar();
        hideLoading();

    }

    @Override
    public void onLoadError() {
        hideLoading();
    }

    private void showTemplate() {
        if (templateSource == null) {
            templateSource = new TemplateSource(getContext(), bitmaps.size());
        }
        // The initial layout is always template 0.
        CollageTemplate template = templateSource.getTemplate(0);
        if (template == null) {
            Map<String, String> map = new HashMap<>();
            map.put("TemplateResIsNull", "TemplateResIsNull_" + bitmaps.size());
        }
        // With no template for this image count, the collage view is left unstyled.
        if (template != null && bitmaps.size() > 0) {
            collageView.imageCount = bitmaps.size();
            collageView.setCollageStyle(template, CollageConfig.getOuterBorder(), CollageConfig.getInnerBorder());
            collageView.setBitmapList(bitmaps);
            collageView.applyImages(bitmaps, true);
        }
    }

    /**
     * Returns a 100 by 100 blurred copy of the image. When the source is null or recycled, or the
     * blur yields nothing usable, it returns a 100 by 100 RGB_565 tile filled with the main
     * collage colour instead.
     */
    private Bitmap createBlurBitmap(Bitmap original) {
        if (original == null || original.isRecycled()) {
            Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            return bmp;
        }
        Bitmap bitmap = BitmapUtil.scaleBitmap(original, 100, 100);
        bitmap = BlurFilter.blur(bitmap, 11, true);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
        }
        return bitmap;
    }


    @Override
    public void onStart() {
        super.onStart();
        bottomBarsHeight = (int) (getResources().getDimension(R.dimen.collage_common_bar_height) + getResources().getDimension(R.dimen.bottom_bar_height));
        // Runs on every start, paired with release in onStop, so the bottom bar is wired again
        // after each stop.
        bottomBar.setToolbarContainer(subFunctionArea, bottomBarsHeight)
                .setStickerContainer(stickerArea, ScreenUtil.getScreenWidth(getContext()))
                .setTemplateView(collageView).setScaleRange(availableHeight, screenWidth)
                .setFragment(this)
                .setSnapContainer(tagArea)
                .setInstaTextView((InstaTextView) findView(R.id.show_text_view))
                .init();

        onPostStart();
    }

    protected void onPostStart() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current template with the border values now in CollageConfig, so changes
        // made while paused show up.
        if (collageView.currentTemplate != null)
            collageView.setCollageStyle(collageView.currentTemplate, CollageConfig.getOuterBorder(), CollageConfig.getInnerBorder());
    }

    @Override
    public void onStop() {
        super.onStop();
        bottomBar.release();
    }

    /**
     * The collage view's list and the fragment's list may hold the same bitmaps; the isRecycled
     * checks keep either loop from recycling one twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BitmapCache.remove("backgroundSrc");
        BitmapCache.remove("backgroundBitmap");
        if (collageView != null) {
            collageView.releaseResources();
            collageView.clearViews();
            if (collageView.bitmapList != null) {
                for (int i = 0; i < collageView.bitmapList.size(); i++) {
                    Bitmap bitmap = collageView.bitmapList.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
            collageView.currentTemplate = null;
            collageView = null;
        }

        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }

        // Clears the shared collage settings so the next fragment does not inherit this session's
        // template or borders.
        CollageConfig.reset();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Builds the template chooser once and adds it to the common bar.
     */
    public void addTemplateBar() {
        if (templateBar != null) {
            return;
        }
        templateBar = new TemplateViewBar(getContext(), null);
        templateBar.setManager(templateSource);
        templateBar.setTemplateView(collageView);
        commonBar.addView(templateBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bottomBar.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Links the drag-snap view to the collage view and hands the tag editing views to the bottom
     * bar; the context cast assumes the fragment is attached to an Activity.
     */
    private void bindTagViews() {
        FrameLayout rootLayout = (FrameLayout) findView(R.id.root_layout);
        BestKeyboardLayout rootTagText = (BestKeyboardLayout) findView(R.id.root_tag_text);
        BestDragSnapView snapView = (BestDragSnapView) findView(R.id.drag_snap_view);
        collageView.setSnapView(snapView);
        EditText editTagContent = (EditText) findView(R.id.edit_tag_text);
        ImageView editTagImageView = (ImageView) findView(R.id.edit_tag_imageView);
        ImageView imageSnapView = (ImageView) findView(R.id.img_snap_prompt);
        if (bottomBar != null) {
            bottomBar.setSnapViews(rootLayout, rootTagText, snapView, editTagContent, editTagImageView, imageSnapView);
        }

        InstaTextHelper.init((Activity) getContext());
    }

    @Override
    public void getResultBitmap(final BitmapCallback callback) {
        int mode = BackgroundImages.getOutputSize("middle");
        collageView.getOutputImage(mode, new TemplateView.OnImageOutputListener() {
            @Override
            public void onImageOutput(Bitmap bitmap) {
                callback.onBitmapReady(bitmap);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        if (editBar != null && editBar.isShown()) {
            editBar.hide();
            return true;
        }

        if (bottomBar != null && bottomBar.onBackPressed()) {
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // Releases the filter bar instance before the view hierarchy is torn down.
        FilterBarView.getInstance(getContext()).release();
        super.onDestroyView();
    }

    /**
     * Only when the fragment was created with hasAd.
     */
    void maybeShowAd() {
        if (hasAd) {
            showBannerAd();
        }
    }

    void showBannerAd() {
        Random random = new Random();
        // nextInt(100) gives 0 to 99, and the banner shows when the value does not exceed the
        // configured rate; with a rate of 30, the values 0 to 30 pass, so about 31 in 100 calls
        // continue.
        int temp = random.nextInt(100);
        if (temp > RateConfigStore.getInstance().getBannerRate(getActivity())) {
            return;
        }
        if (!ActivityInitHelper.isAdEnabled(getActivity())) {
            return;
        }
        adBanner = (LinearLayout) findView(R.id.ad_banner);

        int showSize = AdConfig2.getInstance().getShowCount(getActivity(), "banner");

        // Returns quietly when no ad data or no ads are available.
        PicsjoinAdData.PicsjoinAdDataUnit dataUnit = AdDataManager.getInstance().getDataUnit("snapgridbanner");
        if (dataUnit == null) {
            return;
        }
        List<PicsjoinAd> adList = dataUnit.getAdinfo();
        if (adList == null || adList.size() == 0) {
            return;
        }

        // Rotate through the available banners
        final PicsjoinAd ad = adList.get(showSize % adList.size());

        // The banner replaces any earlier content in ad_banner; a show event and a per-title show
        // event are logged.
        String url = ad.getBannerImageUrl();
        final ImageView iv = new ImageView(getActivity());
        adBanner.removeAllViews();
        adBanner.addView(iv);
        adBanner.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(url).into(iv);

        EventTracker.logEvent(getActivity(), "Banner", "show", "picsjonAd");
        EventTracker.logEvent(getActivity(), "Banner", ad.getAdTitle() + "_show", "picsjonAd");
        // A tap hands the ad to AdClickHandler and logs a click event and a per-title click event.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && ad instanceof PicsjoinAd) {
                    AdClickHandler.handleClick(ad);
                    EventTracker.logEvent(getActivity(), "Banner", "click", "picsjonAd");
                    EventTracker.logEvent(getActivity(), "Banner", ad.getAdTitle() + "_click", "picsjonAd");
                }
            }
        });

    }


}
