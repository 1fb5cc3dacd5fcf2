/*
 * Builds and drives a bottom panel that sets the background of a collage TemplateView. The options
 * are clear, solid color, a blurred photo, four built-in image groups, and an image picked from
 * the gallery. Tapping an option hides the function area and puts a chooser view into the sub
 * container. The chooser's close or back callback removes it and shows the function area again,
 * while its choice callback applies a background to the template view. setTemplateView must come
 * before any choice takes effect: it also caches blurred thumbnails of the collage photos in
 * BitmapCache, under keys kept in bitmapKeys that the blur chooser reads. setFragment supplies the
 * fragment that launches the gallery pick, whose result is handled in onActivityResult, and reset,
 * also run when the hide animation ends, releases the icon bitmaps and drops both references.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.animation.core.Animator2;
import com.mirino.libbecommoncollage.BackgroundImages;
import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.widget.background.BackgroundImageChooser;

import java.util.HashMap;
import java.util.Map;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundBlurView;
import org.cyvirix.libcommoncollage.widget.background.ImageBackgroundRes;
import org.cyvirix.libcommoncollage.widget.background.Common_Collage_BackgroundView_ColorView;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.ScreenUtil;
import org.win.lib.cache.BitmapCache;
import org.win.lib.util.IntentUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;

/**
 * Sub-toolbar whose content is the background panel; each option's bitmap is owned here and
 * recycled in reset.
 */
public class BackgroundBarView extends SubToolbarBase {

    private ImageView noneView;
    private ImageView colorView;
    private ImageView blurView;
    private ImageView image0View;
    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;
    private ImageView addImageView;
    /**
     * Replaced on every initView call, so it is the only option icon that is decoded again after
     * inflation.
     */
    private Bitmap noneBitmap;
    private Bitmap colorBitmap;
    /**
     * Composed blur-button icon from getIconBitmap: a blurred first photo, or the main color, with
     * the blur symbol drawn on top.
     */
    private Bitmap iconBitmap;
    private Bitmap bg0IconBitmap;
    private Bitmap bg1IconBitmap;
    private Bitmap bg2IconBitmap;
    private Bitmap bg3IconBitmap;
    private Bitmap addBitmap;
    /**
     * Holds the open chooser; every option clears it before adding, so at most one chooser is
     * shown at a time.
     */
    private FrameLayout subContainer;
    /**
     * Row of option buttons, made INVISIBLE while a chooser is open and VISIBLE again when the
     * chooser closes.
     */
    private View functionArea;


    private TemplateView templateView;

    private Fragment fragment;

    /**
     * Passed to every chooser and used as a floor for the panel height; with the default 0 the
     * computed height always wins.
     */
    int minHeight = 0;

    /**
     * Maps a photo index to its BitmapCache key ("iconBlurBitmap" + index); entries are
     * overwritten per index and never removed, and the blur chooser receives this same map.
     */
    private Map<Integer, String> bitmapKeys = new HashMap<Integer, String>();

    public BackgroundBarView(Context context) {
        super(context);
    }

    public BackgroundBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateContent(ViewGroup content) {
        // 添加背景切换视图
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and added by hand, so the panel's height comes from the params
        // adjusted below rather than from a parent root.
        View backgroundGroup = inflater.inflate(
                R.layout.common_collage_background_group, null, false);

        content.addView(backgroundGroup);

        // 重置主面板的高度
        android.widget.FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((RelativeLayout) backgroundGroup.findViewById(R.id.ly_root)).getLayoutParams();
        // Panel height is the bottom bar plus the common bar minus the close-layout height; e.g.
        // 60 + 50 - 40 = 70 px, and minHeight replaces it only when strictly larger.
        int h = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
        if(minHeight > h)
            params.height = minHeight;
        else
            params.height = h;


        // ///////////////////////////其他初始化/////////////////////////////////
        noneView = (ImageView) backgroundGroup.findViewById(R.id.img_background_none);
        colorView = (ImageView) backgroundGroup.findViewById(R.id.img_background_color);
        blurView = (ImageView) backgroundGroup.findViewById(R.id.img_background_blur);
        image0View = (ImageView) backgroundGroup.findViewById(R.id.img_background_image0);
        image1View = (ImageView) backgroundGroup.findViewById(R.id.img_background_image1);
        image2View = (ImageView) backgroundGroup.findViewById(R.id.img_background_image2);
        image3View = (ImageView) backgroundGroup.findViewById(R.id.img_background_image3);
        addImageView = (ImageView) backgroundGroup.findViewById(R.id.img_background_add);

        // Each decode may fail, so an icon is only set when its bitmap is non-null and not
        // recycled; a failed decode leaves that button empty.
        noneBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
        colorBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_color_new);
        // Group icons 0 to 3 come from assets and line up with BackgroundImages.groups[0..3],
        // which the matching image buttons open.
        bg0IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg0/bg0_group_icon.png");
        bg1IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg1/bg1_group_icon.png");
        bg2IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg2/bg2_group_icon.png");
        bg3IconBitmap = BitmapDecoder.decodeAsset(getResources(), "common_bg/bg3/bg3_group_icon.png");
        addBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_add);

        if (noneBitmap != null && !noneBitmap.isRecycled()) {
           noneView.setImageBitmap(noneBitmap);
        }

        if (colorBitmap != null && !colorBitmap.isRecycled()) {
            colorView.setImageBitmap(colorBitmap);
        }

        if (bg0IconBitmap != null && !bg0IconBitmap.isRecycled()) {
            image0View.setImageBitmap(bg0IconBitmap);
        }
        if (bg1IconBitmap != null && !bg1IconBitmap.isRecycled()) {
            image1View.setImageBitmap(bg1IconBitmap);
        }
        if (bg2IconBitmap != null && !bg2IconBitmap.isRecycled()) {
            image2View.setImageBitmap(bg2IconBitmap);
        }
        if (bg3IconBitmap != null && !bg3IconBitmap.isRecycled()) {
            image3View.setImageBitmap(bg3IconBitmap);
        }

        if (addBitmap != null && !addBitmap.isRecycled()) {
            addImageView.setImageBitmap(addBitmap);
        }



        // Container that receives the chooser view for the tapped option.
        subContainer = (FrameLayout) backgroundGroup.findViewById(R.id.ly_background_sub);

        functionArea = backgroundGroup.findViewById(R.id.function_area);



        // 背景设置点击事件
        noneView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing happens until a template view is set; the none icon is refreshed and the
                // template's background is cleared.
                if (templateView != null) {
                    initView();

                    noneBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
                    noneView.setImageBitmap(noneBitmap);

                    templateView.clearBackground();
                }
            }
        });
        colorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This local shadows the colorView field; the chooser gets minHeight so it can
                // match the panel height.
                Common_Collage_BackgroundView_ColorView colorView = new Common_Collage_BackgroundView_ColorView(
                        getContext(), null, minHeight);
                colorView
                        .setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {

                            @Override
                            public void onClose() {
                                subContainer.removeAllViews();
                                functionArea.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onColorChosen(ColorResource colorResource) {
                                if(templateView != null){
                                    initView();

                                    templateView.setBackgroundResource(colorResource);
                                    // After a color is set, the shared background option from
                                    // CollageConfig is applied to the template instead of a plain
                                    // invalidate.
                                    templateView.applyBackgroundOption(CollageConfig.getBackgroundOption());
                                }
                            }
                        });
                // Order is hide the option row, empty the container, then add the chooser, so
                // exactly one chooser is visible.
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(colorView);
            }
        });

        blurView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chooser receives bitmapKeys so it can show the blurred thumbnails built in
                // refreshIconBitmaps; the map is empty until setTemplateView has run.
                BackgroundBlurView blurView = new BackgroundBlurView(
                        getContext(), null, minHeight, bitmapKeys);
                blurView.setOnCommonCollageBackgroundBlurChooseListener(new BackgroundBlurView.OnBlurChooseListener() {

                    @Override
                    public void onClose() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onBlurChosen(int imageIndex, int blurIndex) {
                        if(templateView != null){
                            initView();

                            applyBackgroundFilter(imageIndex, blurIndex);
                        }
                    }
                });
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(blurView);
            }
        });

        image0View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Group index 0 and BackgroundImages.groups[0] must match the icon shown on
                // image0View.
                BackgroundImageChooser imageView = new BackgroundImageChooser(
                        getContext(), null, minHeight, 0, BackgroundImages.groups[0]);
                imageView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subContainer.removeAllViews();
                                functionArea.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem resourceItem) {
                                if(templateView != null) {
                                    initView();

                                    // The outside listener is told before the background changes,
                                    // and only when a template view is present.
                                    if(bgClickListener != null){
                                        bgClickListener.onBackgroundChosen();
                                    }

                                    // For groups 0 to 2 the chosen resource is set and the
                                    // template simply redrawn.
                                    templateView.setBackgroundResource(resourceItem);
                                    templateView.invalidate();
                                }
                            }
                        });
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(imageView);
            }
        });

        image1View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BackgroundImageChooser imageView = new BackgroundImageChooser(
                        getContext(), null, minHeight, 1, BackgroundImages.groups[1]);
                imageView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subContainer.removeAllViews();
                                functionArea.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem resourceItem) {
                                if(templateView != null) {
                                    initView();

                                    if(bgClickListener != null){
                                        bgClickListener.onBackgroundChosen();
                                    }

                                    templateView.setBackgroundResource(resourceItem);
                                    templateView.invalidate();
                                }
                            }
                        });
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(imageView);
            }
        });

        image2View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BackgroundImageChooser imageView = new BackgroundImageChooser(
                        getContext(), null, minHeight, 2, BackgroundImages.groups[2]);
                imageView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subContainer.removeAllViews();
                                functionArea.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem resourceItem) {
                                if(templateView != null) {
                                    initView();

                                    if(bgClickListener != null){
                                        bgClickListener.onBackgroundChosen();
                                    }

                                    templateView.setBackgroundResource(resourceItem);
                                    templateView.invalidate();
                                }
                            }
                        });
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(imageView);
            }
        });

        image3View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BackgroundImageChooser imageView = new BackgroundImageChooser(
                        getContext(), null, minHeight, 3, BackgroundImages.groups[3]);
                imageView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundImageChooser.OnBackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subContainer.removeAllViews();
                                functionArea.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem resourceItem) {
                                if(templateView != null) {
                                    initView();

                                    if(bgClickListener != null){
                                        bgClickListener.onBackgroundChosen();
                                    }

                                    // Group 3 applies the CollageConfig background option after
                                    // setting the resource, as the color path does, rather than
                                    // just invalidating.
                                    templateView.setBackgroundResource(resourceItem);
                                    templateView.applyBackgroundOption(CollageConfig.getBackgroundOption());
                                }
                            }
                        });
                functionArea.setVisibility(INVISIBLE);
                subContainer.removeAllViews();

                subContainer.addView(imageView);
            }
        });

        addImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(templateView != null) {
                    initView();

                    // Opens the system picker for external images with request code 256 through
                    // the fragment set by setFragment; onActivityResult below turns the picked
                    // image into the background.
                    Intent targetIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    targetIntent.setType("image/*");
                    fragment.startActivityForResult(targetIntent, 256);
                }
            }
        });

        LinearLayout viewPagerContainer = (LinearLayout) backgroundGroup.findViewById(R.id.layout_pager);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // The pager row is at least as wide as five adapter items or the screen, whichever is
        // larger; e.g. 180 px items give 900, so a 1080 px screen sets 1080.
        int ct = (int) getResources().getDimension(R.dimen.adapter_item_container_size) * 5;
        if (screenWidth > ct) {
            viewPagerContainer.setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
        } else {
            viewPagerContainer.setMinimumWidth(ct);
        }

    }

    // Caches a blurred thumbnail of every photo for the blur chooser and updates the blur button icon.
    private void refreshIconBitmaps(){
        // Skipped when there is no template or photo list; blurIcon always returns a bitmap, so
        // each index i gets a key.
        if(templateView != null && templateView.bitmapList != null && bitmapKeys != null) {
            for(int i = 0; i < templateView.bitmapList.size(); i++){
                Bitmap bitmap = templateView.bitmapList.get(i);
                Bitmap iconBlurBitmap = blurIcon(bitmap);
                if(iconBlurBitmap != null) {
                    BitmapCache.put("iconBlurBitmap" + i, iconBlurBitmap);
                    if(iconBlurBitmap != null && iconBlurBitmap != bitmap && !iconBlurBitmap.isRecycled()){
                        iconBlurBitmap.recycle();
                    }
                    // The key is recorded only after the put, so the blur chooser looks up entries
                    // by the same "iconBlurBitmap" + i string.
                    bitmapKeys.put(i, "iconBlurBitmap" + i);
                }
            }
        }

        // The blur button gets a fresh icon on every refresh and shows nothing if composing it
        // failed.
        iconBitmap = getIconBitmap();
        if(blurView != null)
            if(iconBitmap != null && !iconBitmap.isRecycled()) {
                blurView.setImageBitmap(iconBitmap);
            } else {
                blurView.setImageBitmap(null);
            }
    }

    // Draws the blur symbol over the first cached blurred photo, or over the main color if there is none.
    public Bitmap getIconBitmap(){
        Bitmap bitmap2;
        // Index 0 is the first collage photo; with no cached entry the else branch draws on the
        // main color instead.
        Bitmap bitmap0 = BitmapCache.get(bitmapKeys.get(0));
        if(bitmap0 != null && !bitmap0.isRecycled()){
            // The base copy has the cached thumbnail's size in RGB_565, so it has no alpha
            // channel.
            bitmap2 = Bitmap.createBitmap(bitmap0.getWidth(), bitmap0.getHeight(), Config.RGB_565);
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawBitmap(bitmap0, null, new Rect(0, 0, bitmap0.getWidth(), bitmap0.getHeight()), null);
            if(bitmap0 != null && !bitmap0.isRecycled()){
                bitmap0.recycle();
            }

            Bitmap bitmap1 = BitmapDecoder.decodeResource(
                    getResources(),R.drawable.common_collage_bottombar_blur4);

            if(bitmap1 != null && !bitmap1.isRecycled()){
                // The symbol is drawn at 80% size and centred; e.g. a 100x100 base and a 60x60
                // symbol give 48x48 at left 26, top 26, right 74, bottom 74.
                int left = (int) ((bitmap2.getWidth() - bitmap1.getWidth() * 0.8) / 2);
                int top = (int) ((bitmap2.getHeight() - bitmap1.getHeight() * 0.8) / 2);
                int right = (int) (left + bitmap1.getWidth() * 0.8);
                int bottom = (int) (top + bitmap1.getHeight() * 0.8);
                Rect rect = new Rect(left, top, right, bottom);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(bitmap1, null, rect, paint);

                if(bitmap1 != null && !bitmap1.isRecycled()){
                    bitmap1.recycle();
                }

            }
        } else {
            // Fallback icon is a 100x100 square of the main color with the symbol at natural size,
            // centred; e.g. a 60 px symbol sits at 20,20, and one wider than 100 px gets a
            // negative offset and is cropped.
            bitmap2 = Bitmap.createBitmap(100, 100, Config.RGB_565);
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            Bitmap bitmap1 = BitmapDecoder.decodeResource(
                    getResources(),R.drawable.common_collage_bottombar_blur4);

            if(bitmap1 != null && !bitmap1.isRecycled()){
                int left = (int) ((bitmap2.getWidth() - bitmap1.getWidth()) / 2f);
                int top = (int) ((bitmap2.getHeight() - bitmap1.getHeight()) / 2f);
                canvas.drawBitmap(bitmap1, left, top, null);

                if(bitmap1 != null && !bitmap1.isRecycled()){
                    bitmap1.recycle();
                }
            }
        }

        return bitmap2;
    }

    /**
     * Releases the current none icon and decodes a fresh one; every choice path calls this before
     * changing the background, and the button is left empty if the decode fails.
     */
    public void initView() {
        noneView.setImageBitmap(null);
        if (noneBitmap != null) {
            if (!noneBitmap.isRecycled()) {
                noneBitmap.recycle();
            }
            noneBitmap = null;
        }

        noneBitmap = BitmapDecoder.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);

        if (noneBitmap != null && !noneBitmap.isRecycled()) {
            noneView.setImageBitmap(noneBitmap);
        } else {
            noneView.setImageBitmap(null);
        }
    }

    /**
     * Views are cleared before their bitmaps are recycled so none of them draws a recycled bitmap;
     * each owned bitmap is then recycled and nulled.
     */
    @Override
    public void reset() {
        noneView.setImageBitmap(null);
        colorView.setImageBitmap(null);
        blurView.setImageBitmap(null);
        image0View.setImageBitmap(null);
        image1View.setImageBitmap(null);
        image2View.setImageBitmap(null);
        image3View.setImageBitmap(null);
        addImageView.setImageBitmap(null);

        if(noneBitmap != null){
            if(!noneBitmap.isRecycled()){
                noneBitmap.recycle();
            }
            noneBitmap = null;
        }
        if(colorBitmap != null){
            if(!colorBitmap.isRecycled()){
                colorBitmap.recycle();
            }
            colorBitmap = null;
        }
        if(iconBitmap != null){
            if(!iconBitmap.isRecycled()){
                iconBitmap.recycle();
            }
            iconBitmap = null;
        }
        if(bg0IconBitmap != null){
            if(!bg0IconBitmap.isRecycled()){
                bg0IconBitmap.recycle();
            }
            bg0IconBitmap = null;
        }
        if(bg1IconBitmap != null){
            if(!bg1IconBitmap.isRecycled()){
                bg1IconBitmap.recycle();
            }
            bg1IconBitmap = null;
        }
        if(bg2IconBitmap != null){
            if(!bg2IconBitmap.isRecycled()){
                bg2IconBitmap.recycle();
            }
            bg2IconBitmap = null;
        }
        if(bg3IconBitmap != null){
            if(!bg3IconBitmap.isRecycled()){
                bg3IconBitmap.recycle();
            }
            bg3IconBitmap = null;
        }
        if(addBitmap != null){
            if(!addBitmap.isRecycled()){
                addBitmap.recycle();
            }
            addBitmap = null;
        }

        // With both references dropped, choice callbacks do nothing until setTemplateView is
        // called again.
        templateView = null;
        fragment = null;
        super.reset();
    }


    /**
     * Returns this so it can be chained with setFragment; each call rebuilds the blurred
     * thumbnails and the blur-button icon from the template's current photos.
     */
    public BackgroundBarView setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        refreshIconBitmaps();

        return this;
    }


    /**
     * Returns without change for an empty or missing photo list or an index past its end.
     */
    private void applyBackgroundFilter(int imageIndex, int blurIndex) {
        if(templateView.bitmapList == null || templateView.bitmapList.size() <= 0){
            return;
        }else if(imageIndex >= templateView.bitmapList.size()){
            return;
        }

        // blurIndex 1 to 5 maps to 0.1, 0.3, 0.5, 0.7, 0.9; any other value keeps 0.9.
        float l = 0.9f;

        // Blurring works on a 200x200 scaled copy, which keeps the blur cost fixed whatever the
        // photo size.
        Bitmap bitmap = BitmapUtil.scaleBitmap(templateView.bitmapList.get(imageIndex), 200, 200);

        switch (blurIndex) {
            case 1:
                l = 0.1f;
                break;
            case 2:
                l = 0.3f;
                break;
            case 3:
                l = 0.5f;
                break;
            case 4:
                l = 0.7f;
                break;
            case 5:
                l = 0.9f;
                break;
        }
        // l never reaches 0 under this switch, so the blur always runs; radius is (int)(l * 55),
        // giving 5, 16, 27, 38 or 49 for levels 1 to 5.
        if (l != 0) {
            bitmap = BlurFilter.blur(bitmap, (int)(l * 55), true);
        }
        if(bitmap != null && !bitmap.isRecycled()){
            // Stored under the key "backgroundBitmap", which the gallery path also uses, so the
            // latest choice replaces the earlier one; the resource refers to the image only by
            // that key.
            BitmapCache.put("backgroundBitmap", bitmap);
            ImageBackgroundRes baseResourceItem = new ImageBackgroundRes();
            baseResourceItem.setCacheKey("backgroundBitmap");

            templateView.setBackgroundResource(baseResourceItem);
            templateView.invalidate();

            bitmap.recycle();
        }
    }

    /**
     * The fragment launches the gallery picker; reset drops it.
     */
    public BackgroundBarView setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Produces a 100x100 thumbnail blurred with radius 11; a missing or recycled source, or a blur
     * that yields nothing usable, gives a solid main-color square instead, so the result is never
     * null.
     */
    private Bitmap blurIcon(Bitmap bitmap){
        if(bitmap != null && !bitmap.isRecycled()){
            Bitmap itemData = BitmapUtil.scaleBitmap(bitmap, 100, 100);

            itemData = BlurFilter.blur(itemData, 11, true);
            if(itemData != null && !itemData.isRecycled()) {
                return itemData;
            } else {
                itemData = Bitmap.createBitmap(100, 100, Config.RGB_565);
                Canvas canvas = new Canvas(itemData);
                canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
                return itemData;
            }
        } else {
            Bitmap itemData = Bitmap.createBitmap(100, 100, Config.RGB_565);
            Canvas canvas = new Canvas(itemData);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            return itemData;
        }
    }

    /**
     * Hiding the bar fully resets it, so setTemplateView and setFragment must be called again
     * before it is reused.
     */
    @Override
    public void onAnimationEnd(Animator2 hideAnime) {
        reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {
        // Only RESULT_OK is acted on; cancelled picks leave the background unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImage = imageReturnedIntent.getData();
            Bitmap bitmap = null;
            // With no URI the image may come as a "data" bitmap in the extras, used only when
            // IntentUtil finds no file path; otherwise bitmap stays null and nothing changes.
            if (selectedImage == null) {
                if (imageReturnedIntent.getExtras() != null) {
                    if (IntentUtil.getImagePath(imageReturnedIntent) == null)
                    {
                        bitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    }
                }
            } else {
                // The picked image is loaded no larger than the template view's current longer
                // side.
                bitmap = BitmapUtil.loadBitmap(getContext(), selectedImage, Math.max(templateView.getWidth(),
                        templateView.getHeight()));
            }

            // Uses the same "backgroundBitmap" cache key as the blur path, replacing whichever
            // background was stored there.
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapCache.put("backgroundBitmap", bitmap);
                ImageBackgroundRes baseResourceItem = new ImageBackgroundRes();
                baseResourceItem.setCacheKey("backgroundBitmap");

                templateView.setBackgroundResource(baseResourceItem);
                templateView.invalidate();

                bitmap.recycle();
            }
        }
    }

    /**
     * Optional; only the four image-group choosers notify it, not the none, color, blur or gallery
     * paths.
     */
    private OnBgClickListener bgClickListener;

    public void setOnBgClickListener(OnBgClickListener listener){
        this.bgClickListener = listener;
    }

    /**
     * Callback with no arguments, fired just before an image-group background is applied.
     */
    public interface OnBgClickListener{
        void onBackgroundChosen();
    }
}
