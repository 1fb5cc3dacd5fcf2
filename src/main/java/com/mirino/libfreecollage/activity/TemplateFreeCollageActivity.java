/*
 * Builds a freeform photo collage from the image URIs passed in the launching intent and lets the
 * user restyle it before rendering a result bitmap. Images are loaded through CollageLoader at a
 * crop size chosen from the image count and memory state, and its callbacks hand them to a
 * FreeView canvas that the layout methods size to the screen. The common bar dispatches to editing
 * panels for layout plates, blur, stickers, borders, filters and aspect ratio; these are added to
 * bottomToolbar or highBarLayout, slid in with animatePanel, and torn down together by
 * closePanels. Background state (currentBackground, blurMode, bgStyle, blurStrength) is shared by
 * the background picker, the blur bar and setRatio, so applyBackground can reapply it after a
 * resize. Results from the sticker picker and the gallery come back through onActivityResult, and
 * the onPreviewReady, getAdPlacement and count hooks are meant for subclasses to override.
 */
package com.mirino.libfreecollage.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.mirino.libcollage.CollageFeatures;
import com.mirino.libfreecollage.Application.AppPrefs;
import com.mirino.libfreecollage.Application.CollageMakerPhotoArtApplication;
import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.filter.ViewSelectorFilterAll;
import com.mirino.libfreecollage.loader.CollageLoader;
import com.mirino.libfreecollage.background.BackgroundLoader;
import com.mirino.libfreecollage.border.BorderResourceList;
import com.mirino.libfreecollage.res.template.TemplateData;
import com.mirino.libfreecollage.view.FreeView;
import com.mirino.libfreecollage.view.ViewBgImageBg;
import com.mirino.libfreecollage.widget.KeyEventListener;
import com.mirino.libfreecollage.widget.bg.ViewbgBar;
import com.mirino.libcollage.widget.collage.TemplateTopBar;
import com.mirino.libfreecollage.widget.collage.ViewTemplateBg;
import com.mirino.libfreecollage.widget.collage.ViewTemplateFilter;
import com.mirino.libfreecollage.widget.free.ViewFreeCommonBar;
import com.mirino.libfreecollage.widget.free.ViewFreeBlurBar;
import com.mirino.libfreecollage.widget.free.ViewFreeBorderStyleBar;
import com.mirino.libfreecollage.widget.free.ViewFreePlateStyleBar;
import com.mirino.libfreecollage.widget.free.ViewFreePhotoEditorBar;
import com.mirino.libfreecollage.widget.label.ISShowTextStickerView;
import com.mirino.libsticker.StickerLibChooseView;
import com.mirino.libsticker.sticker.StickerNewBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.win.instafilter.resource.InstaFilter;
import org.win.instatextview.textview.InstaTextHelper;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.border.res.BorderRes;
import org.win.lib.util.IntentUtil;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.listener.OnResourceChangedListener;
import org.win.lib.sticker.manager.StickerModeManager;
import org.win.lib.sticker.group.StickerGroupManager;
import org.win.lib.util.ScreenUtil;

/**
 * Implements the listener interfaces of the loader, the filter selector, the photo editor, the
 * common bar and the blur, border and plate bars, so every panel reports back to this one
 * activity.
 */
public class TemplateFreeCollageActivity extends FragmentActivityTemplate
		implements CollageLoader.CollageLoadListener, ViewSelectorFilterAll.OnStyleListener, FreeView.PhotoEditorBarClickListener, ViewFreeCommonBar.OnCommonClickedListener, ViewFreeBlurBar.OnFreedomBlurStyleListener, ViewFreeBorderStyleBar.OnFreedomBorderStyleListener, ViewFreePlateStyleBar.OnTemplateFreedomPlateStyleListener {
	
	/**
	 * Where the ad banner sits; initViews has a layout branch only for NoAD and TopAD.
	 */
	public enum AdPlacement {TopAD, BottomAD, NoAD}

	/**
	 * Static, so it holds the image count from the most recent onCreate of any instance.
	 */
	public static int imageCount = 0;

	/**
	 * Canvas size in pixels, set by the layout methods and by setRatio, and passed to freeView
	 * whenever stickers or foregrounds are laid out.
	 */
	private int canvasWidth;
	int baseSize = 960;
	/**
	 * True while a panel opened by showStickerBar or showEditBar is up; the back key uses it to
	 * choose between closing panels and asking to exit.
	 */
	boolean barOpen = false;
	int stateFlag = 0;
	/**
	 * Latest rendered collage from shareCollage; it is recycled before the next render and again
	 * in onDestroy.
	 */
	Bitmap photoBitmap = null;
	
	/**
	 * Reapplied to freeView in onResume when it is non-null, and on every setRatio call.
	 */
	TemplateData pendingTemplate = null;
	/**
	 * Border chosen in onBorderSelected, kept so setupCollageImages can apply it again once the
	 * images finish loading.
	 */
	BorderRes borderStyle = null;
	
	List<Uri> imageUris;
	int canvasHeight = 0;
	/**
	 * Canvas height divided by width: 1 gives a square, and 1.25 gives the taller shape that
	 * common bar item 3 toggles to.
	 */
	float ratio = 1f;
	/**
	 * Duration in milliseconds of every panel slide.
	 */
	int animDuration = 300;
	boolean sentRequest = false;
	/**
	 * Created with the activity and used by setRatio to delay the template reapply.
	 */
	Handler handler = new Handler();
	/**
	 * Blur strength in percent; it is divided by 100 before reaching applyBlur, so 20 becomes 0.2.
	 */
	int blurSeekBarValue = 20;
	private String frameUse = "";
	private String templateUse = "";
	/**
	 * Request code that onActivityResult matches to send a sticker pick to addStickerFromIntent.
	 */
	private int stickerRequestCode = 0x123;
	/**
	 * Set when the blur panel opens and cleared when an image background is picked; while it is
	 * true, applyBackground redraws the blur and setRatio leaves bgStyle alone.
	 */
	private Boolean blurMode = false;
	/**
	 * Style passed with background and foreground assets: BG_11 while the ratio is 1, BG_54
	 * otherwise.
	 */
	public FreeView.BgStyle bgStyle = FreeView.BgStyle.BG_11;
	/**
	 * Last ratio reported by the blur bar, reused by applyBackground after a resize.
	 */
	private Float blurStrength = 0.2f;
	int pendingIndex = 0;
    /**
     * Guards animatePanel so only one slide runs at a time; a call made during a slide returns
     * without animating.
     */
    private boolean animating = false;
	
	/**
	 * Most recent blurred background; when no usable source image exists, applyBlur keeps this
	 * previous value.
	 */
	Bitmap blurredBitmap = null;
	private TemplateTopBar topBar;
	private InstaTextView textView;
	private FrameLayout highBarLayout;
	private FrameLayout bottomToolbar;
	private FreeView freeView;
	private ImageView randomButton;
	private HorizontalScrollView barScroll;
	private FrameLayout seekBarLayout;
	private ViewTemplateBg templateBg;
	LinearLayout adBanner;
	/**
	 * Params of the image container whose top margin the layout methods set.
	 */
	RelativeLayout.LayoutParams imageLayoutParams;
	
	/**
	 * Area the canvas may fill, computed by the layout methods; setRatio fits the canvas inside
	 * it.
	 */
	int availableWidth;
	int availableHeight;
	private SeekBar seekBar;
	/**
	 * Bitmaps delivered by CollageLoader; this activity recycles each one in onDestroy.
	 */
	private List<Bitmap> bitmaps;
	/**
	 * Set by onActivityResult when the result code is 256; onResume then clears panels and reopens
	 * the sticker bar.
	 */
	private boolean pendingRestore;
	/**
	 * Set by onActivityResult when the result code is 257; onResume then only clears panels.
	 */
	private boolean pendingRefresh;

	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature has to be called before setContentView, because Android rejects it
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_free_collage);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        
        CollageFeatures.init(this);

        //Grab the info about which images were selected from the extras in the intent
        List<String> uriStrings = getIntent().getStringArrayListExtra("uris");

        imageUris = new ArrayList<Uri>();
        for (int i = 0; i < uriStrings.size(); i++){
            imageUris.add(Uri.parse(uriStrings.get(i)));
        }
        
        imageCount = uriStrings.size();

        // initViews finds freeView and sizes the canvas, so it must run before the crop size and
        // listeners are set on freeView.
        initViews();
        
        // The crop size depends only on the image count and memory state; for example, three
        // images on a normal-memory device give 700.
        int cropSize = computeCropSize(baseSize, imageUris.size());
        freeView.setCropSize(cropSize);
        // Tapping the canvas with nothing selected hides the per-photo editor.
        freeView.setonNoSelectListener(new FreeView.NoSelectListener() {
            @Override
            public void onNoSelect() {
            	hideEditor();
            }
        });

        // Loading reports back through onLoadStart, onLoadSuccess and onLoadEnd on this activity.
        CollageLoader.loadBitmaps(this, imageUris, cropSize, this);
        
        
        //初始化文字贴片
        textView = (InstaTextView)findViewById(R.id.instaTextView);
        InstaTextHelper.init(TemplateFreeCollageActivity.this);
        // The text view and freeView are linked both ways so that text stickers draw on freeView's
        // face layer.
        textView.getShowTextView().setStickerCanvasView(freeView.getSfcView_faces());
        
		freeView.setShowTextView(textView.getShowTextView());
		// The border list must exist before onBorderSelected looks up items in it; its size comes
		// from getStickerLimit.
		initBorderLoader();
		// Runs after initViews, so the foreground is sized with the canvas dimensions that were
		// already computed.
		initBackgrounds();
    }
	
	/**
	 * Creates the border list only once; later calls keep the existing list.
	 */
	private void initBorderLoader(){
		if(borderLoader == null){
			borderLoader = new BorderResourceList(this, getStickerLimit());
		}
	}
	
	private BorderResourceList borderLoader;
	private StickerLibChooseView stickerChooser;
    /**
     * Works as a toggle: if the sticker bar is already showing, it only closes panels. Otherwise
     * it closes every other panel, builds a sticker chooser as tall as the screen in
     * highBarLayout, passes it getStickerNoFreeCount from the text sticker view, and slides the
     * layer in from the left.
     */
    public void showStickerBar(){
    	if(stickerBar != null){
    		closePanels();
			return;
		}
    	
    	closePanels();
    	barOpen = true;
    	stickerBar = new StickerNewBarView(getApplicationContext());
    	if(textView != null){
    		ISShowTextStickerView showTextView = (ISShowTextStickerView)textView.getShowTextView();
    		stickerBar.setCurStickerCount(showTextView.getStickerNoFreeCount());
    	}
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stickerBar.getLayoutParams();
    	
    	int mHeight = ScreenUtil.getScreenHeight(this);
		if(params == null){
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight);
		}
		
		stickerBar.setLayoutParams(params);
		
		TranslateAnimation tran = new TranslateAnimation(0f, 0f, mHeight, 0f);
		tran.setDuration((long)animDuration);
		
		highBarLayout.addView(stickerBar);
		
		// An empty choice closes the panels. Each chosen item is loaded asynchronously and handed
		// to the text sticker view, and panels are closed after each load.
		stickerBar.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
			
			@Override
			public void onStickersChosen(List<ResourceItem> stickers) {
				if(stickers.size() == 0){
					closePanels();
				}
				for(ResourceItem item : stickers){
					// Assumes every chosen item is a ResourceBitmap; any other type would fail
					// this cast.
					ResourceBitmap stickerResource = (ResourceBitmap)item;
					stickerResource.loadImageBitmap(TemplateFreeCollageActivity.this, new ResourceBitmap.LoadCallback() {
						
						@Override
						public void onBitmapLoaded(Bitmap b) {
							if(textView != null){
								ISShowTextStickerView showTextView = (ISShowTextStickerView)textView.getShowTextView();
								if(showTextView != null){
									showTextView.addRandomSticker(b);
									closePanels();
								}
							}
						}

						@Override
						public void onLoadFailed() {
							Toast.makeText(TemplateFreeCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
						}
						
					});
				}
			}
			
			@Override
			public void onClose() {
				closePanels();
			}
		});
		
		// Starts highBarLayout one screen width to the left and slides it back to 0.
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(highBarLayout, "translationX", new float[]{-ScreenUtil.getScreenWidth(this), 0f});
		oa2.setDuration(animDuration);
		oa2.start();
    }
	
	private BackgroundItem currentBackground;
	private ViewbgBar bgBar;
	private ViewBgImageBg bgImageBar;
	/**
	 * Loads getBackgroundCount backgrounds and selects the one whose name equals the stored last
	 * name, or else the first in the list, which requires a non-empty list. It then wires the
	 * picker and applies the selection at BG_11, since the canvas starts square.
	 */
	private void initBackgrounds() {
		// Read the background images and create a list
		List<BackgroundItem> recentimageList;
		BackgroundLoader loader = new BackgroundLoader(this,getBackgroundCount());
		recentimageList = loader.getBgList();
		
		// Prefer the background whose name matches the stored selection
		if(AppPrefs.getLastBgName() != null){
			for(int i=0; i<recentimageList.size(); i++){
				BackgroundItem item = recentimageList.get(i);
				// compareTo returning 0 means the two names are equal.
				if(item.getName().compareTo(AppPrefs.getLastBgName()) == 0){
					currentBackground = item;
					break;
				}
			}
		}
		
		// Otherwise fall back to the first background
		if(currentBackground == null){
			currentBackground = recentimageList.get(0);
		}
		
		bgImageBar = (ViewBgImageBg)this.findViewById(R.id.viewBgSelectorBottomBar);
		bgImageBar.setOnFreeImageBg_Listener(
				
				new ViewBgImageBg.ImageBgListener() {
					
					@Override
					public void onImageBgSelected(BackgroundItem bgItem) {
						// A picker selection replaces any blur and is remembered, so
						// applyBackground can reapply it after a ratio change.
						currentBackground = bgItem;
						blurMode = false;
						
	                	if(bgStyle == FreeView.BgStyle.BG_11){
	                		freeView.setBgItem(bgItem, FreeView.BgStyle.BG_11);
	                	}else{
	                		freeView.setBgItem(bgItem, FreeView.BgStyle.BG_54);
	                	}
						
						// A background whose foreground file name is null or empty is given
						// BG_NOFG instead of a foreground style.
						if(bgItem.getFgFileName() != null && !"".equals(bgItem.getFgFileName())){
		                	if(bgStyle == FreeView.BgStyle.BG_11){
		                		freeView.setFgItem(bgItem, canvasWidth, canvasHeight, FreeView.BgStyle.BG_11);
		                	}else{
		                		freeView.setFgItem(bgItem, canvasWidth, canvasHeight, FreeView.BgStyle.BG_54);
		                	}
		                }else{
		                	freeView.setFgItem(bgItem, canvasWidth, canvasHeight, FreeView.BgStyle.BG_NOFG);
		                }
					}
				});
		
		
        //设置默认 图片背景
        freeView.setBgItem(currentBackground, FreeView.BgStyle.BG_11);
        
        // Unlike the picker, no foreground call is made here when the file name is empty.
        if(currentBackground.getFgFileName() != null && !"".equals(currentBackground.getFgFileName())){
        	freeView.setFgItem(currentBackground, canvasWidth, canvasHeight, FreeView.BgStyle.BG_11);
        }

        // Gives the list to the picker and refreshes its adapter so the items show.
        bgImageBar.setmImageBgList(recentimageList);
        bgImageBar.getImageBackgroundManager();
        bgImageBar.refreshAdapter();
	}


	@Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so the flags checked below already
        // reflect the latest result.
        if(pendingTemplate != null){
			freeView.setTemplate(pendingTemplate);
		}

        //Resume open panels if applicable
        freeView.invalidate();
        // Each flag is reset once it has been handled, so a later resume does not repeat the
        // action.
        if (pendingRestore) {
            closePanels();
            showStickerBar();
            pendingRestore = false;
        }

        if (pendingRefresh) {
            closePanels();
            pendingRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    /**
     * Returns the pixel size images are cropped to when loaded: the more images, the smaller the
     * size, with a smaller table when the application reports low memory. Counts outside 1 to 9
     * get 612 in both tables, and any exception or error from the memory check gives 360. For
     * example, four images give 600 normally and 400 on low memory.
     */
    public int computeCropSize(int size, int number)
    {
    	boolean isLowMemory;
    	
    	try {
			isLowMemory = CollageMakerPhotoArtApplication.isLowMemory();
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return 360;
		}catch (Throwable e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return 360;
		}
    	
    	if(isLowMemory)
    	{
    		switch(number)
        	{
        		case 1:
        			return 800;
        		case 2:
        			return 600;
        		case 3:
        			return 500;
        		case 4:
        			return 400;
        		case 5:
        			return 340;
        		case 6:
        			return 300;
        		case 7:
        			return 300;
        		case 8:
        			return 280;
        		case 9:
        			return 260;
        		default:
        			return 612;
        	}
    	}
    	else
    	{
    		switch(number)
        	{
        		case 1:
        			return 960;
        		case 2:
        			return 800;
        		case 3:
        			return 700;
        		case 4:
        			return 600;
        		case 5:
        			return 520;
        		case 6:
        			return 460;
        		case 7:
        			return 450;
        		case 8:
        			return 430;
        		case 9:
        			return 400;
        		default:
        			return 612;
        	}
    	}
    }

	/**
	 * Looks up the panels' containers and the canvas, wires share, back and random-layout buttons,
	 * then sizes the canvas for the ad placement.
	 */
	private void initViews() {
		seekBarLayout = (FrameLayout)findViewById(R.id.seekbarlayout);
		highBarLayout = (FrameLayout)findViewById(R.id.highbarlayout);
        bottomToolbar = (FrameLayout) findViewById(R.id.bottom_toolbar_second);
        
        commonBar = (ViewFreeCommonBar)findViewById(R.id.viewfreecommonbar);
		commonBar.setOnCommonClickedListener(this);
		
		randomButton = (ImageView)findViewById(R.id.btnRandom);
		barScroll = (HorizontalScrollView)findViewById(R.id.freebarscroll);
		topBar = (TemplateTopBar)findViewById(R.id.templateTopBar);
		topBar.setOnTemplateTopBarListener(new TemplateTopBar.TopBarListener() {

			@Override
			public void onTopBarClick(TemplateTopBar.TopBarButton action) {
				if(action == TemplateTopBar.TopBarButton.TOP_SHARE){
					shareCollage();
				}
			}
			
		});
		
		topBackView = (View)findViewById(R.id.vTopBack);
		topBackView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				confirmExit();
			}
		});
		
        //Collage view
        freeView = (FreeView) findViewById(R.id.freeView);
        freeView.setViewFreePhotoEditorBarOnClickListener(this);
        // Picks a random layout index: 0 to 4 when getStickerFreeCount is above 1, otherwise 0 or
        // 1. A draw equal to the current index is incremented, and pulled back by 2 only when it
        // passes the upper bound. For example, with one image and current index 0, a draw of 0
        // becomes 1. The canvas is then reset and re-laid out at its current size.
        randomButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideEditor();
				
				Random random =new Random();
				int fixedFreeCount = freeView.getStickerFreeCount();
				int composeIndex = freeView.getComposeIndex();
				
				int rand = 0;
				if(fixedFreeCount > 1){
					rand = random.nextInt(5);
					if(rand == composeIndex){
						if(++rand>5){
							rand = rand - 2;
						}
					}
				}else{
					rand = random.nextInt(2);
					if(rand == composeIndex){
						if(++rand>2){
							rand = rand - 2;
						}
					}
				}
				
				freeView.setComposeIndex(rand);
				freeView.resetCompose();
				freeView.layoutStickers(canvasWidth, canvasHeight);
				freeView.invalidate();
				
			}
		});

        adBanner = (LinearLayout) findViewById(R.id.ad_banner);
        imageContainer = (FrameLayout) findViewById(R.id.image);

        // getAdPlacement returns NoAD unless overridden, so by default the banner collapses and
        // layoutWithoutAd sizes the canvas.
        if(getAdPlacement() == AdPlacement.NoAD){
            layoutWithoutAd();
        }
        else if(getAdPlacement() == AdPlacement.TopAD){
            layoutWithTopAd();
            shouldShowAd(adBanner);
        }

    }

    FrameLayout imageContainer;

    /**
     * Lays out the canvas below a visible ad banner.
     */
    protected void layoutWithTopAd(){
        // Reserves a 50 dp banner and a 100 dp top margin, leaving the screen height minus 300 dp,
        // and the screen width minus 8 dp, for the canvas.
        adBanner.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        bannerParams.height = ScreenUtil.dip2px(this, 50);

        imageLayoutParams.topMargin = ScreenUtil.dip2px(this, 100);
        availableHeight = ScreenUtil.dip2px(this, ScreenUtil.getScreenHeightDp(this)-300);
        availableWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 8);
        // The canvas is square (ratio reset to 1) and takes the smaller of the two sizes. For
        // example, on a 360x640 dp screen at density 2, the height is 680 px and the width is 704
        // px, so the canvas is 680x680.
        if( availableHeight > (int)(availableWidth + 0.5f)){
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = availableWidth;
        	canvasParams.height = (int)(availableWidth + 0.5f);
        	ratio = 1f;
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        }else{
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = (int)(availableHeight + 0.5f);
        	canvasParams.height = availableHeight;
        	ratio = 1f;
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        }
    }

    /**
     * Lays out the canvas with the ad banner collapsed.
     */
    protected void layoutWithoutAd(){
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
		imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
		// The banner gets zero height and becomes invisible, and 250 dp of screen height is
		// reserved instead of 300.
		bannerParams.height = 0;

        availableHeight = ScreenUtil.dip2px(this, ScreenUtil.getScreenHeightDp(this)-250);
        availableWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 8);
        // Square fit as in layoutWithTopAd. For example, on a 360x640 dp screen at density 2, the
        // height is 780 px and the width is 704 px, so the canvas is 704x704.
        if( availableHeight > (int)(availableWidth + 0.5f)){
        	imageLayoutParams.topMargin = ScreenUtil.dip2px(this, 50);
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = availableWidth;
        	canvasParams.height = (int)(availableWidth + 0.5f);
        	ratio = 1f;
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        }else{
        	imageLayoutParams.topMargin = ScreenUtil.dip2px(this, 50);
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = (int)(availableHeight + 0.5f);
        	canvasParams.height = availableHeight;
        	ratio = 1f;
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        }

        adBanner.setVisibility(View.INVISIBLE);
    }

    /**
     * Hook for subclasses that fill the ad banner.
     */
    public boolean shouldShowAd(LinearLayout adView){
        return false;
    }

    /**
     * The default is noAd. To return a different ad placement, override this method.
     */
    public AdPlacement getAdPlacement(){
        return AdPlacement.NoAD;
    }

	private View topBackView;
	private ViewFreeCommonBar commonBar;
	private ViewSelectorFilterAll filterBar;
	private ViewFreePhotoEditorBar photoEditorBar;
	private ViewFreeBlurBar blurBar;
	private StickerNewBarView stickerBar;
	private ViewTemplateFilter templateFilter;
	private ViewFreePlateStyleBar plateStyleBar;
	private ViewFreeBorderStyleBar borderStyleBar;
	
    /***
     * Close every open editing panel.
     */
    public void closePanels() {
    	// Empties both overlay layers and releases each panel that is set, nulling its field so
    	// the show methods and the back key see nothing open. When the photo editor is open it
    	// also starts the slide-down, and that slide's end handler clears bottomToolbar and calls
    	// this method again.
    	seekBarLayout.removeAllViews();
    	highBarLayout.removeAllViews();
    	seekBar = null;
    	
		if(templateBg != null){
			templateBg.release();
			templateBg = null;
		}
		
		if(stickerChooser != null){
			stickerChooser.dispose();
			stickerChooser = null;
		}
		
		if(bgBar != null){
			bgBar.release();
			bgBar = null;
		}
		
		if(commonBar != null){
			commonBar = null;
		}
		
		if(templateFilter != null){
			templateFilter.release();
			templateFilter = null;
		}
		
		if(photoEditorBar != null){
			animatePanel(0, ScreenUtil.dip2px(this, 150));
			photoEditorBar.release();
			photoEditorBar = null;
		}
		
		if(stickerBar != null){
			stickerBar.dispose();
			stickerBar = null;
		}
		
		if(plateStyleBar != null){
			plateStyleBar.release();
			plateStyleBar = null;
		}
		
		if(blurBar != null){
			blurBar.reset();
			blurBar = null;
		}
		
		if(stickerBar != null){
			stickerBar.dispose();
			stickerBar = null;
		}
		
		if(borderStyleBar != null){
			borderStyleBar.release();
			borderStyleBar = null;
		}
		
		if(filterBar != null){
			filterBar.release();
			filterBar = null;
		}
		
		// keyHandler is cleared so the back key no longer reaches a panel that has closed.
		barOpen = false;
		keyHandler = null;
    }

    @Override
    protected void onDestroy() {
    	// Closes the editor, releases freeView's filter, stickers and resources, recycles the
    	// rendered and loaded bitmaps, clears the application's current activity, and closes
    	// panels before calling super.
    	dismissEditBar();
        if(freeView != null){
        	freeView.clearFilter(); freeView.clearStickers();
        	freeView.release();
        	freeView.release();
        }

        if(photoBitmap != null){
        	if(photoBitmap.isRecycled() == false){
        		photoBitmap.recycle();
        	}
        	photoBitmap = null;
        }
        
        if(bitmaps != null){
        	for(int i = 0; i < bitmaps.size(); i++){
        		if(bitmaps.get(i) != null && bitmaps.get(i).isRecycled() == false){
        			bitmaps.get(i).recycle();
        		}
        	}
        	bitmaps.clear();
        	bitmaps = null;
        }
        CollageMakerPhotoArtApplication.setCurrentActivity(null);
        closePanels();
        super.onDestroy();
    }

    KeyEventListener keyHandler;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		//如果文字输入状态下
    		if(textView != null && textView.isEditing()){
    			return false;
    		}
    		
    		if(keyHandler != null
    				&& keyHandler.onKey(keyCode, event)){
    			return false;
    		}else{
    			if(barOpen){
    				closePanels();
    			}else{
    				confirmExit();
    			}
    		}
    	}
        return false;
    }

    @Override
	public void onLoadStart() {
    	// Shows the progress dialog while the images load.
    	showProcessDialog();
	}

	@Override
	public void onLoadSuccess(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
        if(this.bitmaps == null || this.bitmaps.size()<1){
        	Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
        	return;
        }
        //Ok now that the images are complete, display them in the collage view
        setupCollageImages();
		dismissProcessDialog();
	}
	
	@Override
	public void onLoadEnd() {
		dismissProcessDialog();
	}

	/**
	 * Closes editors, recycles the previous render, renders freeView at the "middle" output size,
	 * and passes the result to onPreviewReady.
	 */
	public void shareCollage(){
    	hideEditor();
        closePanels();
        Map<String, String> eventMap = new HashMap<String, String>();
        if(frameUse != null && frameUse != ""){
        	eventMap.put("FrameUse", frameUse);
        }
        if(templateUse != null && templateUse != ""){
        	eventMap.put("TemplateUse", templateUse);
        }
        int outSize = CollageFeatures.getOutputSize("middle");
        if(photoBitmap != null){
        	if(photoBitmap.isRecycled() == false){
        		photoBitmap.recycle();
        	}
        	photoBitmap = null;
        }
        // The render arrives through a callback; the bitmap is stored in photoBitmap so onDestroy
        // or the next share can recycle it.
        freeView.createResultBitmap(outSize, new FreeView.OnBitmapCreatedListener(){

			@Override
			public void onBitmapCreated(Bitmap bitmap) {
				photoBitmap = bitmap;
				// onPreviewReady runs 100 ms after the bitmap arrives, through a newly created
				// Handler.
				new Handler().postDelayed(new Runnable(){

					@Override
					public void run() {
						onPreviewReady(photoBitmap);
					}
                	
                }, 100);
				
			}
        	
        });
        freeView.invalidate();
        
	}

	private Bitmap pickedBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(resultCode == Activity.RESULT_OK && requestCode == stickerRequestCode){
    		addStickerFromIntent(data);
    	}
        // Both flags are recomputed on every result, so only the latest result code counts.
        pendingRefresh = false;
    	pendingRestore = resultCode == 256;
        if(resultCode == 257){
            pendingRefresh = true;
        }

        // For request 3, the image comes from the data URI, then from a URI found in the extras,
        // and then from a bitmap stored under the "data" extra. The previous pickedBitmap is
        // recycled before it is replaced.
        if(requestCode == 3 && data != null){
            Uri uri = null;
            uri = data.getData();
            if(uri == null && data.getExtras() != null){ //If there was no data, look in extras

                uri = IntentUtil.getUriFromIntent(data);
                if(uri == null){
                    Bundle bundle = data.getExtras();
                    if(pickedBitmap != null && !pickedBitmap.isRecycled()){
                        pickedBitmap.recycle();
                        pickedBitmap = null;
                    }
                    // The extras bitmap is used as delivered, without passing through
                    // BitmapUtil.loadBitmap.
                    pickedBitmap = (Bitmap) bundle.get("data");
                    applyBlurBitmap();
                    return;
                }
            }
            if(uri != null) {
                if(pickedBitmap != null && !pickedBitmap.isRecycled()){
                    pickedBitmap.recycle();
                    pickedBitmap = null;
                }
                pickedBitmap = BitmapUtil.loadBitmap(this, uri, 400);
                applyBlurBitmap();
            }
            else{
            	Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
            }
        }
 
    }
    
    /**
     * Shows the new image in the blur bar if it is open, sets the bar's seek position to
     * blurSeekBarValue, and redraws the blur at that strength; for example, 20 becomes 0.2.
     */
    private void applyBlurBitmap(){
    	if(pickedBitmap != null && blurBar != null){
    		blurBar.setBlurImage(pickedBitmap);
    	}
    	if(blurBar != null){
    		blurBar.setBlurSeekBarRatio(blurSeekBarValue);
    	}
        applyBlur(blurSeekBarValue / 100.0f);
    	
    }

    /**
     * Reads the sticker name and type from the extras. A missing or empty value, or type 0,
     * returns silently; a non-numeric type, or one outside 1 to 3, shows a toast. Types 1, 2 and 3
     * map to the EMOJI, HEART and CUTE groups.
     */
    private void addStickerFromIntent(Intent data){
    	//先关闭贴纸panel
    	closePanels();
    	
    	String stickerResName = data.getStringExtra("stickerResName");
    	if(stickerResName == null || stickerResName.length()<=0){
    		return;
    	}
    	
    	String stickerType = data.getStringExtra("stickerType");
    	if(stickerType == null || stickerType.length()<=0){
    		return;
    	}
    	
    	int type = 0;
    	try{
    		type = Integer.valueOf(stickerType);
    	}catch(Exception e){
			Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
			return;
    	}
    	
    	if(type == 0){
    		return;
    	}
    	
    	StickerModeManager.StickerMode stickerType2 = StickerModeManager.StickerMode.EMOJI;
    	if(type == 1){
    		stickerType2 = StickerModeManager.StickerMode.EMOJI;
    	}else if(type == 2){
    		stickerType2 = StickerModeManager.StickerMode.HEART;
    	}else if(type == 3){
    		stickerType2 = StickerModeManager.StickerMode.CUTE;
    	}else{
    		Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
			return;
    	}
    	
    	StickerModeManager stickerFactory = new StickerModeManager(this);
    	StickerGroupManager sticker = stickerFactory.getGroupManager(stickerType2);
    	
    	if(sticker == null){
    		return;
    	}
    	
    	// The group's context and data are set before the named resource is looked up; the bitmap
    	// then loads asynchronously and is added to freeView.
    	sticker.setContext(this);
    	sticker.initData();
    	sticker.getRes(stickerResName).loadImageBitmap(this, new ResourceBitmap.LoadCallback() {
			
			@Override
			public void onBitmapLoaded(Bitmap b) {
				freeView.addSticker(b);
			}

			@Override
			public void onLoadFailed() {
				Toast.makeText(TemplateFreeCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
			}
		});
    }
    
    /**
     * Slides the bottom toolbar down and drops the editor at once; the slide's end handler later
     * clears the toolbar and runs closePanels.
     */
    public void hideEditor() {
    	if(photoEditorBar != null){
			animatePanel(0, ScreenUtil.dip2px(this, 150));
			photoEditorBar.release();
			photoEditorBar = null;
		}
    }


    /**
     * The positive button carries the cancel label and only dismisses; the negative button carries
     * the yes label and finishes the activity.
     */
    protected void confirmExit(){

		AlertDialog.Builder builder = new AlertDialog.Builder(
				TemplateFreeCollageActivity.this);
		builder.setTitle(getResources().getString(R.string.com_back_title));
		builder.setMessage(getResources().getString(R.string.com_back_message));
		builder.setPositiveButton(
				getResources().getString(R.string.com_back_canel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(
				getResources().getString(R.string.com_back_yes),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.create().show();
	
   }

	@Override
	public void onPlateSelected(int index) {
		freeView.resetCompose();
		freeView.setComposeIndex(index);
		freeView.layoutStickers(canvasWidth, canvasHeight);
		freeView.invalidate();
		
	}

	@Override
	public void onReturnClicked() {
		animatePanel(0, ScreenUtil.dip2px(this, 150));
	}

	@Override
	public void onBorderSelected(int index) {
		ResourceItem style = null;
		if(borderLoader != null){
			style = borderLoader.getItem(index);
		}
		
		if(style == null){
			return;
		}
		
		borderStyle = (BorderRes)style;
		if("ori".equals(borderStyle.getName())){
			freeView.setStickerBorderRes(null);
		}else{
			freeView.setStickerBorderRes(borderStyle);
		}
	}

	@Override
	public void onBlurRatioChanged(float ratio) {
		blurStrength = ratio;
		applyBlur(ratio);
	}

	@Override
	public void onReturnClicked3() {
		animatePanel(0, ScreenUtil.dip2px(this, 150));
	}
	
	/**
	 * Does nothing until images are loaded. The source is pickedBitmap while it is live, otherwise
	 * the first loaded image, scaled to 300x300. A nonzero val blurs with amount val*55 truncated,
	 * so 0.2 gives 11, while 0 keeps the scaled image unblurred. The result is set on freeView as
	 * a dithered drawable.
	 */
	private void applyBlur(float val){
		if (bitmaps != null && bitmaps.size() > 0) {
			if (pickedBitmap != null && !pickedBitmap.isRecycled()) {
	            Log.i("taro", "bgBitmap != null && !bgBitmap.isRecycled()");
	            blurredBitmap = BitmapUtil.scaleBitmap(pickedBitmap, 300, 300);
	        } else {
	            Log.i("taro", "bgBitmap == null || bgBitmap.isRecycled()");
	            if (bitmaps.get(0) != null && !(bitmaps.get(0).isRecycled())) {
	                blurredBitmap = BitmapUtil.scaleBitmap(bitmaps.get(0), 300, 300);
	            }
	        }

	        if (val != 0.0f) {
	            blurredBitmap = BlurFilter.blur(blurredBitmap, (int) (val * 55), true);
	        }

	        if (blurredBitmap != null && !blurredBitmap.isRecycled()){
	            BitmapDrawable bgImageDrawable = new BitmapDrawable(getResources(), blurredBitmap);
	            bgImageDrawable.setDither(true);
				freeView.setBlurBackground(bgImageDrawable, blurredBitmap);
	        }
		}
	}
	
	@Override
	public void onBlurImageClicked() {
		// Opens the gallery picker with request code 3; the picked image returns through
		// onActivityResult.
		Intent add_bgimage = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		add_bgimage.setType("image/*");
		startActivityForResult(add_bgimage, 3);		
	}

	@Override
	public void onReturnClicked2() {
		animatePanel(0, ScreenUtil.dip2px(this, 150));
	}

	@Override
	public void onReturn() {
		animatePanel(0, ScreenUtil.dip2px(this, 150));
	}
	
	/**
	 * Receives the rendered collage; subclasses handle it.
	 */
	public void onPreviewReady(Bitmap bitmap){
	}

	/**
	 * Slides bottomToolbar vertically from one offset to the other. A start of 0 means closing:
	 * the background picker and bar scroll are shown, and at the end the toolbar is cleared and
	 * closePanels runs. Any other start means opening: at the end the picker and bar scroll are
	 * hidden.
	 */
	private void animatePanel(float from, float to) {
		// A call made during a running slide returns immediately, so no second slide starts within
		// the 300 ms.
		if ( animating )
			return;
		animating = true;
		bottomToolbar.setVisibility(View.VISIBLE);
		Object[] views = {bottomToolbar};
		for (Object view : views) {
			ObjectAnimator oa2;
			oa2 = ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
			oa2.setDuration(animDuration).setInterpolator(new AccelerateDecelerateInterpolator());
			oa2.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					if(from == 0){
						bgImageBar.setVisibility(View.VISIBLE);
						barScroll.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if(from == 0){
						bottomToolbar.removeAllViews();
						closePanels();
						bgImageBar.setVisibility(View.VISIBLE);
						barScroll.setVisibility(View.VISIBLE);
					} else {
						bottomToolbar.setVisibility(View.VISIBLE);
						bgImageBar.setVisibility(View.INVISIBLE);
						barScroll.setVisibility(View.INVISIBLE);
					}
					// Cleared only at the end of the slide; until then, every call to animatePanel
					// is ignored.
					animating = false;
				}
			});
			
			oa2.start();
		}
	}
	
	/**
	 * Gives freeView the loaded bitmaps and their URIs, reapplies the chosen border, and lays them
	 * out at the current canvas size.
	 */
	private void setupCollageImages(){
        if(bitmaps.size()>0){
        	freeView.bitmapCount = bitmaps.size();
			freeView.setBitmaps(bitmaps, imageUris);
			freeView.setStickerBorderRes(borderStyle);
			freeView.layoutStickers(canvasWidth, canvasHeight);
        }
	}

	/**
	 * Overridable limit that sizes both the border list and the border bar.
	 */
	public int getStickerLimit(){
		return 9;
	}

	/**
	 * Overridable number of backgrounds that initBackgrounds loads.
	 */
	public int getBackgroundCount(){
		return 19;
	}
	
	@Override
	public void onItemClicked(int item){

		if(seekBar != null){
			seekBar.destroyDrawingCache();
			seekBarLayout.removeView(seekBar);
			seekBar = null;
		}
		
		if(item == 3){
			// ratio
			if(this.ratio == 1){
				setRatio(1.25f);
			}else if(this.ratio == 1.25f){
				setRatio(1f);
			}
		} else if(item == 1){
			// background blur
			freeView.setFgItem(null, canvasWidth, canvasHeight, FreeView.BgStyle.BG_NOFG);
			blurBar = new ViewFreeBlurBar(TemplateFreeCollageActivity.this);
			blurBar.setOnFreedomBlurStyleListener(this);
			if(pickedBitmap == null)
			pickedBitmap = BitmapUtil.scaleBitmap(bitmaps.get(0), 300, 300);
			blurBar.setBlurImage(pickedBitmap);
			blurBar.setImgAddVisible(true);
			bottomToolbar.addView(blurBar);
			animatePanel(ScreenUtil.dip2px(this, 150), 0);
			blurMode = true;
			// Blur starts at blurSeekBarValue, where 20 gives 0.2, rather than at the last
			// blurStrength.
			applyBlur(blurSeekBarValue / 100.0f);
		} else if(item == 0){
			// plate
			plateStyleBar = new ViewFreePlateStyleBar(this, freeView.getStickerFreeCount(),bgStyle);
			plateStyleBar.setOnTemplateFreedomPlateStyleListener(this);
			bottomToolbar.addView(plateStyleBar);
			animatePanel(ScreenUtil.dip2px(this, 150), 0);
		}else if(item == 2){
			showStickerBar();
		}else if(item == 4){
			// border
			borderStyleBar = new ViewFreeBorderStyleBar(this,getStickerLimit());
			borderStyleBar.setOnFreedomBorderStyleListener(this);
			bottomToolbar.addView(borderStyleBar);
			animatePanel(ScreenUtil.dip2px(this, 150), 0);
		}else if(item == 5){
			Log.i("taro", "COMMON_SNAP");
			
		}else if(item == 6){
			Log.i("taro", "COMMON_TAG");
			
		}else if(item == 7){
			Log.i("taro", "COMMON_TEXT");
			
		}else if(item == 8){
			// filter
			filterBar = new ViewSelectorFilterAll(this,null);
			filterBar.setWBOnResourceChangedListener(new OnResourceChangedListener() {
				
				@Override
				public void onResourceChanged(ResourceItem value, String type,
						int index, int format) {
					// Filter choices here go to setFilterAll, while the photo editor's choices go
					// to setFilter.
					freeView.setFilterAll((InstaFilter)value);
				}
			});
			filterBar.setOnFreedomFilterAllStyleListener(this);
			bottomToolbar.addView(filterBar);
			animatePanel(ScreenUtil.dip2px(this, 150), 0);
		}
	}

	public void setRatio(float ratio){
		// The ratio button shows as selected for any ratio other than 1, and bgStyle follows the
		// ratio only when blur mode is off.
		findViewById(R.id.bt_item_ratio).setSelected(ratio!=1);
		this.ratio = ratio;
		if(!blurMode){
			if(ratio == 1f){
				bgStyle = FreeView.BgStyle.BG_11;
			}else{
				bgStyle = FreeView.BgStyle.BG_54;
			}
		}
		
		// Tries width by width*ratio first; if that is too tall, the height is capped and the
		// width becomes height/ratio. For example, with 704x780 available and ratio 1.25, 880
		// exceeds 780, so the canvas becomes 624x780.
		if( availableHeight > (int)(availableWidth*this.ratio + 0.5f)){
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = availableWidth;
        	canvasParams.height = (int)(availableWidth*this.ratio + 0.5f);
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        	freeView.setLayoutParams(canvasParams);
            applyBackground();
        }else{
        	FrameLayout.LayoutParams canvasParams = (FrameLayout.LayoutParams)freeView.getLayoutParams();
        	canvasParams.width = (int)(availableHeight / this.ratio + 0.5f);
        	canvasParams.height = availableHeight;
        	canvasWidth = canvasParams.width;
        	canvasHeight = canvasParams.height;
        	freeView.setLayoutParams(canvasParams);
            applyBackground();
        }

        // Runs 5 ms later, after setLayoutParams has requested the new layout.
        handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				freeView.setTemplate(pendingTemplate);
			}
		}, 5);
		
		// Keeps the text overlay's bounds equal to the new canvas size.
		textView.setShowSize(new RectF(0, 0, canvasWidth, canvasHeight));
	}
	
	
	/**
	 * 应用背景
	 */
	private void applyBackground(){
		// In blur mode, redraws at blurStrength. Otherwise it reapplies currentBackground at
		// bgStyle, plus its foreground when it has a file name; an empty name leaves the
		// foreground untouched.
		if(blurMode){
			applyBlur(blurStrength);
		}else{
        	if(bgStyle == FreeView.BgStyle.BG_11){
        		freeView.setBgItem(currentBackground, FreeView.BgStyle.BG_11);
        	}else{
        		freeView.setBgItem(currentBackground, FreeView.BgStyle.BG_54);
        	}
            if(currentBackground.getFgFileName() != null && !"".equals(currentBackground.getFgFileName())){
            	if(bgStyle == FreeView.BgStyle.BG_11){
            		freeView.setFgItem(currentBackground, canvasWidth, canvasHeight, FreeView.BgStyle.BG_11);
            	}else{
            		freeView.setFgItem(currentBackground, canvasWidth, canvasHeight, FreeView.BgStyle.BG_54);
            	}
            }
		}
	}

	@Override
	public void showEditBar(Bitmap bitmap, Uri uri) {
		if(photoEditorBar != null){
				photoEditorBar.hideFilter();
				photoEditorBar.setOriBitmap(bitmap);
				photoEditorBar.setImageUri(uri);
				return;
		}
		
		closePanels();
		
		photoEditorBar = new ViewFreePhotoEditorBar(this, bitmap) ;
		photoEditorBar.setImageUri(uri);
		photoEditorBar.setOnViewFreePhotoEditorBarListener(new ViewFreePhotoEditorBar.OnViewFreePhotoEditorBarListener() {
			@Override
			public void onResourceChanged(ResourceItem value, String type,
					int index, int format) {
				freeView.setFilter((InstaFilter)value);
			}
			
			// The two flip buttons call reverseSelected with 0f and 180f.
			@Override
			public void onReversalClicked() {
				freeView.reverseSelected(0f);
			}
			
			@Override
			public void onUpDownClicked() {
				freeView.reverseSelected(180f);
			}
			
			@Override
			public void onFilterClicked() {
				// Choosing the filter entry closes the editor.
				hideEditor();
			}
		});
		
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoEditorBar.getLayoutParams();
		
		if(params == null){
			int screenHeight = ScreenUtil.dip2px(TemplateFreeCollageActivity.this, 150);
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight);
		}
		params.gravity = Gravity.CENTER;
		
		photoEditorBar.setLayoutParams(params);

		bottomToolbar.addView(photoEditorBar);
		animatePanel(ScreenUtil.dip2px(this, 150), 0);
		
		barOpen = true;
	}



	@Override
	public void dismissEditBar() {
		if(photoEditorBar != null){
			animatePanel(0, ScreenUtil.dip2px(this, 150));
			bottomToolbar.removeAllViews();
			photoEditorBar.release();
			photoEditorBar = null;
		}
	}
}
