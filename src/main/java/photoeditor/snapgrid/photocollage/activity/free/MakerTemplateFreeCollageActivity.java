/*
 * Runs a free-form photo collage editor. It parses the image strings passed in the "uris" extra
 * and loads the bitmaps through CollageLoader, at a crop size chosen from the image count and the
 * device memory state. It hands them to FreeView on a canvas sized to fit the screen, either
 * square or 5:4. Tool panels for layout plates, blur, borders, filters, stickers and per-photo
 * edits are built on demand inside container frames, slid in and out by animateBottomBar, and torn
 * down by clearPanels. The fields currentBg, bgStyle and blurMode record the background state that
 * refreshCanvasBackground repaints after a ratio change. initViews must run before anything
 * touches freeView, canvasWidth or availableHeightPx.
 */
package photoeditor.snapgrid.photocollage.activity.free;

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
import com.mirino.libfreecollage.background.BackgroundItem;
import com.mirino.libfreecollage.filter.ViewSelectorFilterAll;
import com.mirino.libfreecollage.loader.CollageLoader;
import com.mirino.libfreecollage.background.BackgroundLoader;
import com.mirino.libfreecollage.border.BorderResourceList;
import com.mirino.libfreecollage.res.template.TemplateData;
import com.mirino.libfreecollage.view.FreeView;
import com.mirino.libfreecollage.widget.KeyEventListener;
import com.mirino.libfreecollage.widget.bg.ViewbgBar;
import com.mirino.libcollage.widget.collage.TemplateTopBar;
import com.mirino.libfreecollage.widget.collage.ViewTemplateBg;
import com.mirino.libfreecollage.widget.collage.ViewTemplateFilter;
import com.mirino.libfreecollage.widget.free.ViewFreeCommonBar;
import com.mirino.libfreecollage.widget.label.ISShowTextStickerView;
import com.mirino.libsticker.StickerLibChooseView;
import com.mirino.libsticker.sticker.StickerNewBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.win.instafilter.resource.InstaFilter;
import org.win.instatextview.textview.InstaTextHelper;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.border.res.BorderRes;
import org.win.lib.filter.effect.blur.BlurFilter;
import org.win.lib.util.IntentUtil;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.listener.OnResourceChangedListener;
import org.win.lib.sticker.group.StickerGroupManager;
import org.win.lib.sticker.manager.StickerModeManager;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.ad.AdDownloadProgressView;
import photoeditor.snapgrid.photocollage.ad.AdPopControl;
import photoeditor.snapgrid.photocollage.activity.free.panel.BlurPanelView;
import photoeditor.snapgrid.photocollage.activity.free.panel.BorderStylePanel;
import photoeditor.snapgrid.photocollage.activity.free.panel.PhotoEditorBar;
import photoeditor.snapgrid.photocollage.activity.free.panel.PlateStylePanel;
import photoeditor.snapgrid.photocollage.activity.free.view.MakerViewBgHrzList;

/**
 * The activity implements the listener interfaces of its own panels, so every panel calls straight
 * back into these methods rather than into separate handler objects.
 */
public class MakerTemplateFreeCollageActivity extends FragmentActivityTemplate
		implements CollageLoader.CollageLoadListener, ViewSelectorFilterAll.OnStyleListener,
		FreeView.PhotoEditorBarClickListener,
		ViewFreeCommonBar.OnCommonClickedListener,
		BlurPanelView.BlurStyleListener, BorderStylePanel.BorderStyleListener,
		PlateStylePanel.PlateStyleListener {
	/**
	 * This value is passed as the item count to both BorderResourceList and BorderStylePanel, so
	 * an index picked in the panel matches an index in borderManager.
	 */
	public int getStickerCount() {
		return 9;
	}

	/**
	 * Passed as the item count to BackgroundLoader when the background list is built.
	 */
	public int getFrameCount() {
		return 32;
	}

	/**
	 * When set, and it reports that it handled the back key, onKeyDown does nothing further;
	 * clearPanels resets it to null.
	 */
	KeyEventListener keyHandler;

	/**
	 * initViews uses this to pick the canvas layout; getAdPosition returns TopAD in this class.
	 */
	public static enum AdPosition {
		TopAD, BottomAD, NoAD;
	}

	List<Uri> imageUris;
	/**
	 * availableWidth holds the vertical budget (screen height minus reserved dp, in px) and
	 * availableHeight holds the screen width minus 8 dp; the canvas-fitting code compares these
	 * two.
	 */
	int availableWidth;
	int availableHeight;
	// 画面填充的背景
	public BackgroundItem selectedBg;

	LinearLayout adBanner;
	private ViewFreeCommonBar commonBar;
	FrameLayout imageFrame;
	RelativeLayout.LayoutParams topParams;
	private HorizontalScrollView barScroll;


	ImageView ratioButton;
	private ImageView randomButton;
	private MakerViewBgHrzList bgHrzList;
	int maxSize = 960;
	private ViewbgBar bgBar;
	private PlateStylePanel templateFreedomBar;
	private BlurPanelView blurBar;
	private BorderStylePanel borderBar;
	private ViewSelectorFilterAll filterView;
	private ViewTemplateBg colorBgView;
	/**
	 * True while a bottom or sticker panel is open, so the back key closes that panel instead of
	 * showing the exit dialog.
	 */
	boolean hasOpenBar = false;

	private StickerNewBarView stickerBar;
	private ViewTemplateFilter templateFilterView;
	private StickerLibChooseView chooseView;
	int selectedIndex = 0;
	/**
	 * Holds the last rendered collage for sharing; it is recycled before the next render and in
	 * onDestroy.
	 */
	Bitmap originalBitmap = null;
	/**
	 * Reapplied to freeView in onResume when non-null, and again after each ratio change.
	 */
	TemplateData overlayBitmap = null;
	/**
	 * Last border chosen in the border panel; applyBitmaps also passes it to freeView when the
	 * photos arrive.
	 */
	BorderRes borderRes = null;
	int availableHeightPx = 0;
	/**
	 * Height-to-width factor of the canvas; the toggles switch it only between exactly 1f and
	 * 5f/4f, so the exact float comparisons on it hold.
	 */
	float ratio = 1.0f;
	int animDuration = 300;

	private FreeView freeView;
	private SeekBar seekBar;
	/**
	 * Set by onLoadSuccess and recycled in onDestroy; element 0 is the fallback source for the
	 * blurred background.
	 */
	private List<Bitmap> bitmaps;
	private BackgroundItem currentBg;
	/**
	 * Together with availableHeightPx, the pixel size of the FreeView canvas, written by the
	 * layout methods and by setRatio.
	 */
	private int canvasWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_free_collage);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		CollageFeatures.init(this);

		// The "uris" extra must be present, because its size is read without a null check.
		Intent intent = getIntent();
		ArrayList<String> sellectedPaths = intent
				.getStringArrayListExtra("uris");
		imageUris = new ArrayList<Uri>();
		for (int i = 0; i < sellectedPaths.size(); i++) {
			imageUris.add(Uri.parse((sellectedPaths.get(i))));
		}
		imageCount = sellectedPaths.size();
		initViews();
		// For example, four images on a device that is not low on memory give a crop size of 800.
		int cropSize = getCropSize(maxSize, imageUris.size());
		freeView.setCropSize(cropSize);
		// Tapping empty canvas closes the per-photo edit bar.
		freeView.setonNoSelectListener(new FreeView.NoSelectListener() {
			@Override
			public void onNoSelect() {
				hideFilterBar();
			}
		});

		// Loading is asynchronous: onLoadStart shows the progress dialog, onLoadSuccess stores and
		// applies the bitmaps, and onLoadEnd dismisses the dialog.
		CollageLoader.loadBitmaps(this, imageUris, cropSize, this);

		textView = (InstaTextView) findViewById(R.id.instaTextView);
		InstaTextHelper.init(this);
		// The text layer draws on the same face canvas as FreeView, so stickers added through the
		// text view appear inside the collage.
		textView.getShowTextView()
				.setStickerCanvasView(freeView.getSfcView_faces());

		freeView.setShowTextView(textView.getShowTextView());
	
		// This runs after initViews, because the foreground set in initBackgroundList uses the
		// canvasWidth and availableHeightPx computed by the layout.
		initBorderManager();
		initBackgroundList();

		if (AdPopControl.shouldShowPopup(this)) {
			loadAd();
		}
		initAdManager();
	}

	/**
	 * Created once and kept for the activity's life; onBorderSelected reads items from it by
	 * index.
	 */
	private void initBorderManager() {
		if (borderManager == null) {
			borderManager = new BorderResourceList(this, getStickerCount());
		}
	}

	/**
	 * Restores the background last used, matching by name through AppPrefs, and falls back to the
	 * first item in the list, which therefore must not be empty.
	 */
	private void initBackgroundList() {
		BackgroundLoader bgLoader = new BackgroundLoader(this, getFrameCount());
		List<BackgroundItem> mImageBgList = bgLoader.getBgList();
		if (AppPrefs.getLastBgName() != null) {
			for (int i = 0; i < mImageBgList.size(); i++) {
				BackgroundItem item = mImageBgList.get(i);
				if (item.getName().compareTo(AppPrefs.getLastBgName()) == 0) {
					currentBg = item;
					break;
				}
			}
		}
		if (currentBg == null) {
			currentBg = mImageBgList.get(0);
		}

		bgHrzList = (MakerViewBgHrzList) findViewById(R.id.bgHrzListView);
		bgHrzList
				.setOnFreeImageBg_Listener(new MakerViewBgHrzList.BgSelectListener() {
					@Override
					public void onBgSelected(BackgroundItem bgItem) {
						// The special-background flag is cleared, and ad progress started, only
						// when adManager exists.
						if (MakerViewBgHrzList.hasSpecialBg) {
							resetBgListState();
						}
						applyBackground(bgItem);
					}

					@Override
					public void onBgProgress(BackgroundItem item, int index) {
						if (MakerViewBgHrzList.hasSpecialBg) {
							resetBgListState();
						}
						// Progress events also record the item in selectedBg before applying it.
						selectedBg = item;
						if (selectedBg != null) {
							applyBackground(selectedBg);
						}
					}

					@Override
					public void onBgApplied(BackgroundItem item) {
					}
				});

		// At startup only the foreground layer is pushed here, in 1:1 style, and only when the
		// item names a non-empty foreground file.
		if (currentBg.getFgFileName() != null && !"".equals(currentBg.getFgFileName())) {
			freeView.setFgItem(currentBg, canvasWidth, availableHeightPx,
					FreeView.BgStyle.BG_11);
		}
		// The list is filled and refreshed before selectBgById, so the highlight can find the
		// restored item.
		bgHrzList.setmImageBgList(mImageBgList);
		bgHrzList.getImageBackgroundManager();
		bgHrzList.refreshAdapter();
		bgHrzList.selectBgById(currentBg.getName());
	}

	/**
	 * Selecting a background always leaves blur mode. Its style follows bgStyle (BG_11 or BG_54).
	 * An item without a foreground file is passed with BG_NOFG.
	 */
	private void applyBackground(BackgroundItem bgItem) {
		currentBg = bgItem;
		blurMode = false;
		if (bgStyle == FreeView.BgStyle.BG_11) {
			freeView.setBgItem(bgItem, FreeView.BgStyle.BG_11);
		} else {
			freeView.setBgItem(bgItem, FreeView.BgStyle.BG_54);
		}
		if (bgItem.getFgFileName() != null && !"".equals(bgItem.getFgFileName())) {
			if (bgStyle == FreeView.BgStyle.BG_11) {
				freeView.setFgItem(bgItem, canvasWidth, availableHeightPx,
						FreeView.BgStyle.BG_11);
			} else {
				freeView.setFgItem(bgItem, canvasWidth, availableHeightPx,
						FreeView.BgStyle.BG_54);
			}
		} else {
			freeView.setFgItem(bgItem, canvasWidth, availableHeightPx,
					FreeView.BgStyle.BG_NOFG);
		}
	}

	/**
	 * Both flags are set in onActivityResult and consumed once in onResume.
	 */
	private boolean needsReload;
	private boolean needsRefresh;

	@Override
	protected void onResume() {
		super.onResume();
		// A needsReload result first clears any open panels and then reopens the sticker bar; a
		// needsRefresh result only clears them.
		if (overlayBitmap != null) {
			freeView.setTemplate(overlayBitmap);
		}
		freeView.invalidate();
		if (needsReload) {
			clearPanels();
			showStickerBar();
			needsReload = false;
		}
		if (needsRefresh) {
			clearPanels();
			needsRefresh = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// crop size per image: smaller with more images and on low-memory devices
	public int getCropSize(int screenWidth, int frameCount) {
		boolean lowMemory;
		try {
			lowMemory = CollageMakerPhotoArtApplication.isLowMemory();
		} catch (Exception ex) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
			return 500;
		} catch (Throwable ex) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
			return 500;
		}
		if (lowMemory) {
			switch (frameCount) {
			case 1:
				return 1280;
			case 2:
				return 600;
			case 3:
				return 500;
			case 4:
				return 400;
			case 5:
				return 340;
			case 6:
			case 7:
				return 300;
			case 8:
				return 280;
			case 9:
				return 260;
			}
		} else {
			switch (frameCount) {
			case 1:
				return 1600;
			case 2:
				return 1280;
			case 3:
				return 960;
			case 4:
				return 800;
			case 5:
			case 6:
				return 600;
			case 7:
			case 8:
				return 500;
			case 9:
				return 400;
			}

		}
		return 612;
	}

	/**
	 * Binds the views and wires their listeners, then sizes the canvas for the ad position, which
	 * fills in canvasWidth and availableHeightPx.
	 */
	private void initViews() {
		seekBarContainer = (FrameLayout) this
				.findViewById(R.id.seekbarlayout);
		highBarContainer = (FrameLayout) this
				.findViewById(R.id.highbarlayout);
		
		bottomToolbar = (FrameLayout) this
				.findViewById(R.id.bottom_toolbar_second);
		commonBar = (ViewFreeCommonBar) this
				.findViewById(R.id.viewfreecommonbar);
		commonBar.setOnCommonClickedListener(this);
		randomButton= (ImageView) findViewById(R.id.btnRandom);
		barScroll = (HorizontalScrollView) this
				.findViewById(R.id.freebarscroll);
		topBar = (TemplateTopBar) this
				.findViewById(R.id.templateTopBar);
		topBar.setOnTemplateTopBarListener(new TemplateTopBar.TopBarListener() {
			@Override
			public void onTopBarClick(TemplateTopBar.TopBarButton action) {
				if (action == TemplateTopBar.TopBarButton.TOP_SHARE) {
					shareCollage();
				}
				if (action == TemplateTopBar.TopBarButton.TOP_BACK) {
					showExitDialog();
				}
			}
		});
		freeView = (FreeView) this.findViewById(R.id.freeView);
		freeView
				.setViewFreePhotoEditorBarOnClickListener(this);
		randomButton.setOnClickListener(new View.OnClickListener() {
			
			// Picks a new compose index and tries to avoid the current one. With more than one
			// free sticker the draw is 0 to 4, otherwise 0 to 1; a draw equal to the old index is
			// bumped by one, so an old index of 2 and a draw of 2 give 3. The compose is then
			// reset and the stickers re-laid out on the current canvas.
			public void onClick(View v) {
				hideFilterBar();
				Random r = new Random();
				int currentIndex = 0;
				currentIndex = freeView.getStickerFreeCount();
				int oldIndex = freeView.getComposeIndex();
				int index = 0;
				if (currentIndex > 1) {
					index = r.nextInt(5);
					if (index == oldIndex) {
						index++;
						if (index > 5) {
							index = index - 2;
						}
					}
				} else {
					index = r.nextInt(2);
					if (index == oldIndex) {
						index++;
						if (index > 2) {
							index = index - 2;
						}
					}
				}
				freeView.setComposeIndex(index);
				freeView.resetCompose();
				freeView.layoutStickers(canvasWidth, availableHeightPx);
				freeView.invalidate();
			}
		});
		
		
		ratioButton = (ImageView) this.findViewById(R.id.img_ratio);
		ratioButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Toggles between 1:1 and 5:4 and swaps the button icon to match; any other ratio
				// value is left unchanged.
				if (ratio == 1.0f) {
					setRatio(5.0f / 4.0f);
					ratioButton
							.setImageResource(R.drawable.btn_free_bottom_ratio_new1);
				} else if (ratio == 5.0f / 4.0f) {
					setRatio(1f);

					ratioButton
							.setImageResource(R.drawable.btn_free_bottom_ratio_new);
				}
				reportBottomBarClick("common_ration");
			}
		});

		adBanner = (LinearLayout) this.findViewById(R.id.ad_banner);
		imageFrame = (FrameLayout) this.findViewById(R.id.image);

		if (getAdPosition() == AdPosition.NoAD) {
			layoutWithoutAd();
		} else if (getAdPosition() == AdPosition.TopAD) {
			layoutWithTopAd();
			isAdBannerShown(adBanner);
		}
	}

	public AdPosition getAdPosition() {
		return AdPosition.TopAD;
	}

	/**
	 * Reserves a 50 dp banner and pushes the image frame 100 dp down. The canvas is a square whose
	 * side is the smaller budget. For example, a 360 dp wide, 700 dp tall screen at density 2
	 * gives availableHeight 720−16=704 and availableWidth dip2px(400)=800, so the canvas is
	 * 704×704.
	 */
	protected void layoutWithTopAd() {
		adBanner.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner
				.getLayoutParams();
		topParams = (RelativeLayout.LayoutParams) imageFrame
				.getLayoutParams();
		bannerParams.height = ScreenUtil.dip2px(this, 50);
		topParams.topMargin = ScreenUtil.dip2px(this, 100);
		availableWidth = ScreenUtil.dip2px(this, ScreenUtil.getScreenHeightDp(this) - 300);
		availableHeight = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 8);
		if (availableWidth > availableHeight + 0.5f) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableHeight);
			params.height = (int) (availableHeight + 0.5f);
			ratio=1.0f;
			canvasWidth = params.width;
			availableHeightPx = params.height;
		} else {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableWidth + 0.5f);
			params.height = (int) (availableWidth);
			ratio=1.0f;
			canvasWidth = params.width;
			availableHeightPx = params.height;
		}
	}

	/**
	 * Same square fitting as the top-ad layout, but with 250 dp reserved vertically, a 50 dp top
	 * margin, and the banner collapsed to zero height and made invisible.
	 */
	protected void layoutWithoutAd() {
		RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) adBanner
				.getLayoutParams();
		topParams = (RelativeLayout.LayoutParams) imageFrame
				.getLayoutParams();
		bannerParams.height = 0;
		availableWidth = ScreenUtil.dip2px(this, ScreenUtil.getScreenHeightDp(this) - 250);
		availableHeight = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 8);
		
		if (availableWidth > availableHeight + 0.5f) {
			topParams.topMargin = ScreenUtil.dip2px(this, 50);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableHeight);
			params.height = (int) (availableHeight + 0.5f);
			ratio=1.0f;
			canvasWidth = params.width;
			availableHeightPx = params.height;
		} else {
			topParams.topMargin = ScreenUtil.dip2px(this, 50);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableWidth + 0.5f);
			params.height = (int) (availableWidth);
			ratio=1.0f;
			canvasWidth = params.width;
			availableHeightPx = params.height;
		}
		adBanner.setVisibility(View.INVISIBLE);
	}

	/**
	 * Does nothing for an empty list. Otherwise it gives FreeView the count, the bitmaps with
	 * their URIs and the current border, then lays out the stickers on the current canvas size.
	 */
	private void applyBitmaps() {
		if (bitmaps.size() > 0) {
			freeView.bitmapCount = bitmaps.size();
			freeView.setBitmaps(bitmaps, imageUris);
			freeView.setStickerBorderRes(borderRes);
			freeView.layoutStickers(canvasWidth, availableHeightPx);
		}
	}

	/**
	 * Central teardown: it empties both containers, releases each open panel and nulls its field,
	 * so the show methods find everything closed. bottomToolbar itself is emptied by the end
	 * handler of the slide-out animation. That handler calls clearPanels again, and by then the
	 * fields are null.
	 */
	public void clearPanels() {
		seekBarContainer.removeAllViews();
		highBarContainer.removeAllViews();
		seekBar = null;
		if (colorBgView != null) {
			colorBgView.release();
			colorBgView = null;
		}
		if (chooseView != null) {
			chooseView.dispose();
			chooseView = null;
		}
		if (bgBar != null) {
			bgBar.release();
			bgBar = null;
		}
		if (commonBar != null) {
			commonBar = null;
		}
		if (templateFilterView != null) {
			templateFilterView.release();
			templateFilterView = null;
		}
		if (photoEditorBar != null) {
			animateBottomBar(0, ScreenUtil.dip2px(this, 150));
			photoEditorBar
					.release();
			photoEditorBar = null;
		}
		if (stickerBar != null) {
			stickerBar.dispose();
			stickerBar = null;
		}
		if (templateFreedomBar != null) {
			templateFreedomBar.release();
			templateFreedomBar = null;
		}
		if (blurBar != null) {
			blurBar = null;
		}
		if (stickerBar != null) {
			stickerBar.dispose();
			stickerBar = null;
		}
		if (borderBar != null) {
			borderBar.release();
			borderBar = null;
		}
		if (filterView != null) {
			filterView.release();
			filterView = null;
		}
		hasOpenBar = false;
		keyHandler = null;
	}

	public void showStickerBar() {
		// toggles the sticker bar: a second call closes it
		if (stickerBar != null) {
			clearPanels();
			return;
		}
		clearPanels(); // clear all before create another sticker bar
		hasOpenBar = true;
		// Built with the application context; setCurStickerCount tells the bar how many stickers
		// the text layer already holds.
		stickerBar = new StickerNewBarView(this.getApplicationContext());
		if (textView != null) {
			ISShowTextStickerView instatextview = (ISShowTextStickerView) textView.getShowTextView();
			stickerBar.setCurStickerCount(instatextview.getStickerNoFreeCount());
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stickerBar
				.getLayoutParams();
		// The bar is given full screen height, and the same height is used as the start offset of
		// the TranslateAnimation.
		int height = ScreenUtil.getScreenHeight(this);
		if (params == null) {
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, height);
		}
		stickerBar.setLayoutParams(params);
		TranslateAnimation anim = new TranslateAnimation(0, 0, height, 0);
		anim.setDuration(animDuration);
		highBarContainer.addView(stickerBar);
		stickerBar
				.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
					
					@Override
					public void onClose() {
						clearPanels();
					}

					@Override
					public void onStickersChosen(List<ResourceItem> ts) {
				
						// An empty choice just closes the panel. Each chosen item loads
						// asynchronously, is placed at random on the text layer's sticker canvas,
						// and closes the panel when it arrives.
						if (ts.size() == 0) {
							clearPanels();
						}
						for (ResourceItem stickerItem : ts) {
							ResourceBitmap item = (ResourceBitmap) stickerItem;
							item.loadImageBitmap(
									MakerTemplateFreeCollageActivity.this,
									new ResourceBitmap.LoadCallback() {
										
										@Override
										public void onBitmapLoaded(Bitmap rse) {
											if (textView != null) {
												ISShowTextStickerView textview = (ISShowTextStickerView) textView
														.getShowTextView();
												if (textview != null) {
													textview.addRandomSticker(rse);
													clearPanels();
												}
											}

										}

										@Override
										public void onLoadFailed() { 
											Toast.makeText(MakerTemplateFreeCollageActivity.this,
													"Resource Load faile !",
													Toast.LENGTH_LONG).show();
										}
									});
						}
					}

				
				});
		// Slides the whole high-bar container in from one screen width to the left.
		ObjectAnimator animator = ObjectAnimator.ofFloat(highBarContainer,
				"translationX", new float[] { -ScreenUtil.getScreenWidth(this), 0.0f });
		animator.setDuration(animDuration);
		animator.start();
	}

	/**
	 * Closes the edit bar and releases FreeView before recycling the bitmaps it draws, then clears
	 * the application's current-activity reference and the panels; super.onDestroy runs last.
	 */
	@Override
	protected void onDestroy() {
		dismissEditBar();
		if (freeView != null) {
			freeView.clearFilter();
			freeView.clearStickers();
			freeView.release();
		}
		if (originalBitmap != null) {
			if (!originalBitmap.isRecycled()) {
				originalBitmap.recycle();
			}
			originalBitmap = null;
		}
		if (bitmaps != null) {
			for (int i = 0; i < bitmaps.size(); i++) {
				if (bitmaps.get(i) != null && !bitmaps.get(i).isRecycled()) {
					bitmaps.get(i).recycle();
				}
			}
			bitmaps.clear();
			bitmaps = null;
		}
		CollageMakerPhotoArtApplication.setCurrentActivity(null);
		clearPanels();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back handling in priority order: the text view, then keyHandler, then closing an open
		// panel, and finally the exit dialog. The method returns false in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (textView!=null&&textView.handleBackKey()) {	
					return false;
			}
			if (keyHandler != null && keyHandler.onKey(keyCode, event)) {
			} else {
				if (hasOpenBar) {
					animateBottomBar(0, ScreenUtil.dip2px(this, 150));
					clearPanels();
					return false;
				}
				showExitDialog();
			}
		}
		return false;
	}

	@Override
	public void onLoadStart() {
		showProcessDialog();
	}

	@Override
	public void onLoadSuccess(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
		// On an empty or null result the toast is shown, and the progress dialog stays up until
		// onLoadEnd.
		if(this.bitmaps==null||this.bitmaps.size()<1){
			Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
		}else {
			applyBitmaps();
			dismissProcessDialog();
		}	
	}

	@Override
	public void onLoadEnd() {
		dismissProcessDialog();
	}

	/**
	 * Closes open panels and recycles the previous result. It then renders the collage at the
	 * "middle" size asynchronously and shares it 100 ms after the bitmap arrives.
	 */
	public void shareCollage() {
		hideFilterBar();
		clearPanels();
		if (frameName != null && frameName != "") {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("FrameUse", frameName);
		}
		if (templateName != null && templateName != "") {
			new HashMap<String, String>().put("TemplateUse", templateName);
		}
		int shareMax = CollageFeatures.getImageSize("middle");
		if (originalBitmap != null) {
			if (!originalBitmap.isRecycled()) {
				originalBitmap.recycle();
			}
			originalBitmap = null;
		}
		freeView.createResultBitmap(shareMax, new FreeView.OnBitmapCreatedListener() {
			@Override
			public void onBitmapCreated(Bitmap b) {
				originalBitmap = b;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						shareBitmap(originalBitmap);
					}
				}, 100);
			}
		});
		freeView.invalidate();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent dataIntent) {
		// An OK result for the sticker request code 291 adds a sticker. The 256 and 257 result
		// codes are handled below whatever the request was.
		if (resultCode == Activity.RESULT_OK
				&& this.requestCode == requestCode) {
			handleStickerResult(dataIntent);
		}

		// 256: reopen the sticker bar on resume, 257: only close the panels
		needsRefresh = false;
		if (resultCode == 256) {
			needsReload = true;
		}else { 
			needsReload = false;
		}
		if (resultCode == 257) {
			needsRefresh = true;
		}
		// Blur bg
		if (requestCode == 3 && dataIntent != null) {
			Uri uri = dataIntent.getData();
			// For the photo-pick request, the order is: a data URI, loaded at 400; otherwise a
			// bitmap in the extras; otherwise the first collage photo scaled to 300×300. Each
			// replacement recycles the previous blurBitmap, then the preview is refreshed.
			if (uri == null && dataIntent.getExtras() != null) {
				Bitmap photo = IntentUtil.getBitmapFromExtras(dataIntent);
				if (photo == null) {
				
					if (blurBitmap != null && !blurBitmap.isRecycled()) {
						blurBitmap.recycle();
						blurBitmap = null;
					}
					if (blurBitmap == null) {
						blurBitmap = BitmapUtil.scaleBitmap(bitmaps.get(0), 300,
								300);
					}
					refreshBlurPreview();
					return;
				} else {
					if (blurBitmap != null && !blurBitmap.isRecycled()) {
						blurBitmap.recycle();
					}
					blurBitmap = photo;
					refreshBlurPreview();
				}
			} else if (uri != null) {
				if (blurBitmap != null && !blurBitmap.isRecycled()) {
					blurBitmap.recycle();
					blurBitmap = null;
				}
				blurBitmap = BitmapUtil.loadBitmap(this, uri, 400);
				refreshBlurPreview();
			} else {
				Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/**
	 * Updates the blur panel only when it is open. It re-blurs at blurPercent, so the default 20
	 * gives level 0.2 and a radius of (int)(0.2×55)=11.
	 */
	private void refreshBlurPreview() {
		if (blurBitmap != null) {
			if (blurBar != null) {
				blurBar.setBlurImage(blurBitmap);
			}
		}
		if (blurBar != null) {
			blurBar.setBlurSeekBarRatio((int) (blurPercent));
			applyBlurFilter(blurPercent / 100.0f);
		}
	}

	/**
	 * Reads the sticker name and type from the result. Type 0 is ignored silently; a type that is
	 * not numeric or is outside 1 to 3 shows a failure toast.
	 */
	private void handleStickerResult(Intent data) {
		clearPanels();
		String stickerRes = data.getStringExtra("stickerResName");
		String stickerType = data.getStringExtra("stickerType");
		if (stickerRes != null && stickerRes.length() > 0
				&& stickerType != null && stickerType.length() > 0) {
			// sticker info valid
			int type;
			try {
				type = Integer.valueOf(stickerType);
			} catch (Exception e) {
				Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
				return;
			}
			if (type == 0) {
				return;
			}

			// parse sticker type
			StickerModeManager.StickerMode stickerMode = StickerModeManager.StickerMode.EMOJI;
			if (type == 1) {
				stickerMode = StickerModeManager.StickerMode.EMOJI;
			} else if (type == 2) {
				stickerMode = StickerModeManager.StickerMode.HEART;
			} else if (type == 3) {
				stickerMode = StickerModeManager.StickerMode.CUTE;
			} else {
				Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
				return;
			}

			// get the sticker group of that type
			StickerGroupManager groupManager = new StickerModeManager(
					this).getGroupManager(stickerMode);
			if (groupManager == null) {
				return;
			}
			groupManager.setContext(this);
			groupManager.initData();
			// Unlike stickers chosen from the sticker bar, a sticker returned here is added to
			// FreeView directly, not to the text layer.
			groupManager.getRes(stickerRes).loadImageBitmap(this,
					new ResourceBitmap.LoadCallback() {
						@Override
						public void onBitmapLoaded(Bitmap rse) {
							freeView.addSticker(rse);
						}

						@Override
						public void onLoadFailed() {
							Toast.makeText(MakerTemplateFreeCollageActivity.this,
									"Resource Load faile !",
									Toast.LENGTH_LONG).show();
						}
					});
		}
	}

	/**
	 * bgStyle follows the ratio only outside blur mode. The canvas is fitted by comparing the
	 * vertical budget with width×ratio. With the 704/800 budgets, ratio 1.25 gives 880 > 800, so
	 * the canvas becomes (int)(800/1.25+0.5)=640 wide by 800 tall; ratio 1 gives 704×704.
	 */
	public void setRatio(float ratio) {
		findViewById(R.id.bt_item_ratio).setSelected(ratio != 1);
		this.ratio = ratio;
		if (!blurMode) {
			if (ratio == 1f) {
				this.bgStyle = FreeView.BgStyle.BG_11;
			} else {
				this.bgStyle = FreeView.BgStyle.BG_54;
			}
		}
		if (availableWidth > (int) (availableHeight * this.ratio + 0.5f)) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableHeight);
			params.height = (int) (availableHeight * this.ratio + 0.5f);
			canvasWidth = params.width;
			availableHeightPx = params.height;
			freeView.setLayoutParams(params);
			refreshCanvasBackground();
		} else {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView
					.getLayoutParams();
			params.width = (int) (availableWidth / this.ratio + 0.5f);
			params.height = (int) (availableWidth);
			canvasWidth = params.width;
			availableHeightPx = params.height;
			freeView.setLayoutParams(params);
			refreshCanvasBackground();
		}
		// Posted with a 5 ms delay, so the template is applied later on the main loop, after the
		// new layout params have been set.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				freeView.setTemplate(overlayBitmap);
			}
		}, 5);
		
		// Keeps the text layer's bounds equal to the resized canvas.
		textView.setShowSize(new RectF(0, 0,
				canvasWidth, availableHeightPx));
	}

	/**
	 * In blur mode it re-blurs at the last panel level. Otherwise it reapplies the current
	 * background and, when one exists, its foreground in the current style.
	 */
	private void refreshCanvasBackground() {
		if (blurMode) {
			applyBlurFilter(blurLevel);
		} else {
			if (bgStyle == FreeView.BgStyle.BG_11) {
				freeView.setBgItem(currentBg, FreeView.BgStyle.BG_11);
			} else {
				freeView.setBgItem(currentBg, FreeView.BgStyle.BG_54);
			}
			if (currentBg.getFgFileName() != null && !"".equals(currentBg.getFgFileName())) {
				if (bgStyle == FreeView.BgStyle.BG_11) {
					freeView.setFgItem(currentBg, canvasWidth,
							availableHeightPx, FreeView.BgStyle.BG_11);
				} else {
					freeView.setFgItem(currentBg, canvasWidth,
							availableHeightPx, FreeView.BgStyle.BG_54);
				}
			}
		}
	}

	/**
	 * Type codes: 0 layout plates, 1 blur, 2 stickers, 3 ratio toggle, 4 borders, 5 to 7 only log,
	 * 8 filter. Every panel goes into bottomToolbar and slides up from 150 dp below.
	 */
	@Override
	public void onItemClicked(int type) {
		if (seekBar != null) {
			seekBar.destroyDrawingCache();
			seekBarContainer.removeView(seekBar);
			seekBar = null;
		}

		if (type == 3) {
			if (ratio == 1.0f) {
				setRatio(5.0f / 4.0f);
			} else if (ratio == 5.0f / 4.0f) {
				setRatio(1f);
			}

			reportBottomBarClick("common_ration");
		} else if (type == 1) {
			// Entering blur clears the foreground and seeds blurBitmap from the first photo at
			// 300×300 if none is set. It then applies the blurPercent level, 20 giving 0.2.
			freeView.setFgItem(null, canvasWidth,
					availableHeightPx, FreeView.BgStyle.BG_NOFG);
			blurBar = new BlurPanelView(this);
			blurBar.setOnFreedomBlurStyleListener(this);
			if (blurBitmap == null && bitmaps != null && bitmaps.size() > 0) {
				blurBitmap = BitmapUtil.scaleBitmap(bitmaps.get(0), 300, 300);
			}
			if (blurBitmap != null) {
				blurBar.setBlurImage(blurBitmap);
			}
			blurBar.setImgAddVisible(true);
			bottomToolbar.addView(blurBar);

			animateBottomBar(ScreenUtil.dip2px(this, 150), 0);
			hasOpenBar = true;
			blurMode = true;
			applyBlurFilter(blurPercent / 100.0f);
			reportBottomBarClick("common_blur");
		} else if (type == 0) {
			// The plate panel receives the free sticker count and the current bgStyle, so the
			// plates it offers match the canvas.
			templateFreedomBar = new PlateStylePanel(
					this, freeView.getStickerFreeCount(), bgStyle);
			templateFreedomBar.setOnTemplateFreedomPlateStyleListener(this);
			bottomToolbar.addView(templateFreedomBar);
			animateBottomBar(ScreenUtil.dip2px(this, 150), 0);
			reportBottomBarClick("common_layout");
			hasOpenBar = true;
		} else if (type == 2) {
			showStickerBar();
			reportBottomBarClick("common_sticker");
		} else if (type != 3) {
			if (type == 4) {
				borderBar = new BorderStylePanel(
						this, getStickerCount());
				borderBar.setOnFreedomBorderStyleListener(this);
				bottomToolbar.addView(borderBar);
				animateBottomBar(ScreenUtil.dip2px(this, 150), 0);
				reportBottomBarClick("common_frame");
				hasOpenBar = true;
			} else {
				if (type == 5) {
					Log.i("freecollage", "COMMON_SNAP");
				} else if (type == 6) {
					Log.i("freecollage", "COMMON_TAG");
				} else if (type == 7) {
					Log.i("freecollage", "COMMON_TEXT");
				} else if (type == 8) {
					// The filter chosen here is applied to all photos through setFilterAll,
					// whereas the edit bar filters only the selected one.
					filterView = new ViewSelectorFilterAll(MakerTemplateFreeCollageActivity.this, null);
					filterView.setWBOnResourceChangedListener(new OnResourceChangedListener() {
	
						@Override
						public void onResourceChanged(ResourceItem p, String image,
								int fromType, int styleChanged) {
							InstaFilter filter = (InstaFilter) p;
							freeView.setFilterAll(filter);
						}
					});
					filterView.setOnFreedomFilterAllStyleListener(this);
					bottomToolbar.addView(filterView);
					animateBottomBar(ScreenUtil.dip2px(this, 150), 0);
					reportBottomBarClick("common_filter");
					hasOpenBar = true;
				}
			}
		}
	}

	/**
	 * Set while a bottom-bar animation runs; any call to animateBottomBar in that time is dropped.
	 */
	private boolean animating = false;
	private FrameLayout seekBarContainer;
	private FrameLayout highBarContainer;
	private InstaTextView textView;

	private BorderResourceList borderManager;

	private FrameLayout bottomToolbar;

	// from == 0 slides the bottom panel out and closes it, otherwise slides it in
	private void animateBottomBar(final float from, float to) {
		if (animating)
			return;
		animating = true;
		bottomToolbar.setVisibility(View.VISIBLE);
		Object[] target = { bottomToolbar };
		for (Object object : target) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(object,
					"translationY", new float[] { from, to });
			animator.setDuration(animDuration).setInterpolator(
					new AccelerateDecelerateInterpolator());
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					if (from == 0) {
						bgHrzList.setVisibility(View.VISIBLE);
						barScroll.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (from == 0) {
						bottomToolbar.removeAllViews();
						clearPanels();
						bgHrzList.setVisibility(View.VISIBLE);
						barScroll.setVisibility(View.VISIBLE);
					} else {
						bottomToolbar.setVisibility(View.VISIBLE);
						bgHrzList.setVisibility(View.INVISIBLE);
						barScroll.setVisibility(View.INVISIBLE);
					}
					animating = false;
				}
			});
			animator.start();
		}
	}


	/**
	 * Acts only when the per-photo edit bar is open; other panels are left in place.
	 */
	public void hideFilterBar() {
		if (photoEditorBar != null) {
			animateBottomBar(0, ScreenUtil.dip2px(this, 150));
			photoEditorBar
					.release();
			photoEditorBar = null;
		}
	}

	/**
	 * The positive button only dismisses the dialog; the negative button finishes the activity.
	 */
	protected void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.com_back_title));
		builder.setMessage(getResources().getString(
				R.string.com_back_message));
		builder.setPositiveButton(getResources().getString(
				R.string.com_back_canel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(getResources().getString(
				R.string.com_back_yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.create().show();
	}

	/**
	 * Static, so the count set in onCreate is shared by every instance of this activity.
	 */
	public static int imageCount;

	/**
	 * Resets the compose before setting the chosen index, then re-lays out and redraws at the
	 * current canvas size.
	 */
	@Override
	public void onPlateSelected(int index) {
		freeView.resetCompose();
		freeView.setComposeIndex(index);
		freeView.layoutStickers(canvasWidth, availableHeightPx);
		freeView.invalidate();
	}

	/**
	 * BG_11 goes with the 1:1 canvas and BG_54 with 5:4; in blur mode the style is kept unchanged.
	 */
	public FreeView.BgStyle bgStyle = FreeView.BgStyle.BG_11;

	@Override
	public void onSureClicked() {
		animateBottomBar(0, ScreenUtil.dip2px(this, 150));
	}

	/**
	 * Looks up the border by panel index; an index with no item is ignored. The item named "ori"
	 * removes the border from FreeView, but it is still stored in borderRes.
	 */
	@Override
	public void onBorderSelected(final int index) {
		ResourceItem item = null;
		if (borderManager != null) {
			item = borderManager.getItem(index);
		}

		if (item == null) {
			return;
		}

		borderRes = (BorderRes) item;
		if ("ori".equals(borderRes.getName())) {
			freeView.setStickerBorderRes(null);
		} else {
			freeView.setStickerBorderRes(borderRes);
		}
	}

	Handler handler = new Handler();


	/**
	 * Blur strength as a 0 to 100 percentage; callers divide it by 100 to get the level.
	 */
	int blurPercent = 20;


	private String frameName = "";

	private String templateName = "";
	/**
	 * Request code that identifies the sticker-picker result in onActivityResult.
	 */
	private int requestCode = 291;
	/**
	 * True while the blurred photo is the background; it is set by the blur panel and cleared by
	 * applyBackground.
	 */
	private Boolean blurMode = false;


	private Bitmap blurBitmap;
	

	/**
	 * Last level the blur panel reported, as a fraction; a ratio change in blur mode re-blurs with
	 * it.
	 */
	private Float blurLevel = 0.2f;
	int unusedOffset = 0;
	boolean flagUnused = false;


	private TemplateTopBar topBar;
	private AdDownloadProgressView adManager;

	@Override
	public void applyBlur(float level) {
		blurLevel = level;
		applyBlurFilter(level);
	}

	@Override
	public void onSureClicked3() {
		animateBottomBar(0, ScreenUtil.dip2px(this, 150));
	}

	/**
	 * Opens the gallery picker with request code 3; onActivityResult turns the chosen image into
	 * the blur source.
	 */
	@Override
	public void onImageClicked() {
		Uri originalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Intent intent = new Intent(Intent.ACTION_PICK, originalUri);
		intent.setType("image/*");
		startActivityForResult(intent, 3);
	}

	@Override
	public void onSureClicked2() {
		animateBottomBar(0, ScreenUtil.dip2px(this, 150));
	}

	@Override
	public void onReturn() {
		animateBottomBar(0, ScreenUtil.dip2px(this, 150));
	}

	/**
	 * Latest blurred bitmap given to FreeView; each applyBlurFilter call replaces it.
	 */
	Bitmap blurPreview = null;

	/**
	 * Does nothing until bitmaps are loaded. The source is blurBitmap, or else the first photo,
	 * scaled to 300×300. The radius is level×55, so 0.2 gives 11, and level 0 leaves the image
	 * unblurred. The result is wrapped in a dithered drawable.
	 */
	private void applyBlurFilter(float level) {
		if (bitmaps != null && bitmaps.size() > 0) {
			if (blurBitmap != null && !blurBitmap.isRecycled()) {
				Log.i("freecollage", "bgBitmap != null && !bgBitmap.isRecycled()");
				blurPreview = BitmapUtil.scaleBitmap(blurBitmap, 300,
						300);
			} else {
				Log.i("freecollage", "bgBitmap == null || bgBitmap.isRecycled()");
				if (bitmaps.get(0) != null && !bitmaps.get(0).isRecycled()) {
					blurPreview = BitmapUtil.scaleBitmap(bitmaps.get(0), 300,
							300);
				}
			}
			if (level != 0.0f) {
				blurPreview = BlurFilter.blur(
						blurPreview, (int) (level * 55), true);
			}
			if (blurPreview != null && !blurPreview.isRecycled()) {
				BitmapDrawable drawable = new BitmapDrawable(getResources(),
						blurPreview);
				drawable.setDither(true);
				freeView.setBlurBackground(drawable, blurPreview);
			}
		}
	}

	private PhotoEditorBar photoEditorBar;

	/**
	 * When the edit bar is already open, it only refreshes the bar's menu, bitmap and URI.
	 * Otherwise it closes the other panels and builds a new 150 dp bar.
	 */
	@Override
	public void showEditBar(Bitmap bitmap, final Uri uri) {
		if (photoEditorBar != null) {
			photoEditorBar.showMenu();
			photoEditorBar.setOriBitmap(bitmap);
			photoEditorBar.setImageUri(uri);
			return;
		}
		clearPanels();
		photoEditorBar = new PhotoEditorBar(this,
				bitmap);
		photoEditorBar.setImageUri(uri);
		photoEditorBar
				.setOnViewFreePhotoEditorBarListener(new PhotoEditorBar.PhotoEditorBarListener() {

					@Override
					public void onResourceChanged(ResourceItem p, String image,
							int fromType, int styleChanged) {
						InstaFilter filter = (InstaFilter) p;
						freeView.setFilter(filter);
					}

					@Override
					public void onReversal() {
						// onReversal passes 0f and onUpDown passes 180f to reverseSelected.
						freeView.reverseSelected(0f);
					}

					@Override
					public void onUpDown() {
						freeView.reverseSelected(180f);
					}

					@Override
					public void onFilter() {
						hideFilterBar();
					}
				});
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoEditorBar
				.getLayoutParams();
		if (params == null) {
			int height = ScreenUtil.dip2px(this, 150);
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					height);
		}
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
		photoEditorBar.setLayoutParams(params);
		bottomToolbar.addView(photoEditorBar);
		animateBottomBar(ScreenUtil.dip2px(this, 150), 0);
		hasOpenBar = true;

	}

	/**
	 * Unlike hideFilterBar, this empties bottomToolbar at once instead of waiting for the
	 * slide-out animation to end.
	 */
	@Override
	public void dismissEditBar() {
		if (photoEditorBar != null) {
			animateBottomBar(0, ScreenUtil.dip2px(this, 150));
			bottomToolbar.removeAllViews();
			photoEditorBar.release();
			photoEditorBar = null;
		}
	}

	/**
	 * Builds a one-entry map keyed "BottomBar" that holds the tag of the tool tapped.
	 */
	void reportBottomBarClick(String from) {
		HashMap<String, String> map = new HashMap<>();
		map.put("BottomBar", from);
	}

	private void initAdManager() {
		adManager = new AdDownloadProgressView(this);

	}

	/**
	 * Starts the download progress view and clears the special-background flag, both only when
	 * adManager has been created.
	 */
	private void resetBgListState() {
		if (adManager != null) {
			adManager.startProgress();
			MakerViewBgHrzList.hasSpecialBg = false;
		}
	}

	private void loadAd() {
	}

	String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public boolean isAdBannerShown(LinearLayout adBanner) {
		return false;
	}

	/**
	 * Receives the rendered collage from shareCollage, 100 ms after FreeView delivers it.
	 */
	public void shareBitmap(Bitmap bitmap) {

	}
}
