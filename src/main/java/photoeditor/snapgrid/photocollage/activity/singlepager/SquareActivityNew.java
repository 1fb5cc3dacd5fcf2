/*
 * Runs a single-photo editor: it decodes one image named by the launching intent, shows it in a
 * sizing view, and offers frame, adjust, filter, mosaic, text, sticker, blend, background and
 * free-edit tools before saving and sharing. Loading goes from onCreate through loadIntentImage,
 * resolveDocumentUri, getImageSize and loadBitmap, and the decoded bitmap becomes sourceBitmap.
 * The mosaic, edit, blend and background tools read sourceBitmap and replace it. Each tool opens
 * from onItemClick, inflates its bar into secondBarLayout and is torn down by closeEditPanels.
 * Confirming a tool pushes a command onto the CommandManager singleton. Bitmaps are recycled by
 * hand, so code that swaps sourceBitmap must either pass the old one to a command or recycle it.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import ads.core.AdHandle;
import ads.core.AdHelper;
import ads.core.AdLoadListener;

import com.bumptech.glide.Glide;
import com.mirino.libbecommoncollage.widget.sticker.BestStickerBarView;
import com.mirino.libsticker.sticker.StickerNewBarView;
import com.picsjoin.recommend.libpicsjoinad.AdClickHandler;
import com.picsjoin.recommend.libpicsjoinad.AdDataManager;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAd;
import com.picsjoin.recommend.libpicsjoinad.bean.PicsjoinAdData;
import com.picsjoin.recommend.libpicsjoinad.config.AdConfig2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.win.instafilter.resource.InstaFilter;
import org.win.instatextview.textview.InstaTextHelper;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.bitmap.BitmapUtil;
import org.win.lib.bitmap.ImageLoadCallback;
import org.win.lib.bitmap.ImageLoader;
import org.win.lib.bitmap.output.save.FileSaver;
import org.win.lib.bitmap.output.save.SaveCallback;
import org.win.lib.bitmap.output.save.SaveLocation;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.filter.gpu.adjust.AdjustFilter;
import org.win.lib.filter.gpu.father.FilterGroup;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.ScreenUtil;
import org.win.lib.service.ImageMediaItem;
import org.win.lib.widget.listener.BarListener;

import photoeditor.snapgrid.photocollage.ActivityInitHelper;
import photoeditor.snapgrid.photocollage.EventTracker;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.HomeActivity;
import photoeditor.snapgrid.photocollage.activity.ShareActivityNew;
import photoeditor.snapgrid.photocollage.activity.common.MySinglePhotoSelectorActivity;
import photoeditor.snapgrid.photocollage.activity.singlepager.blend.BlendBarView;
import photoeditor.snapgrid.photocollage.activity.singlepager.blend.BlendModeAdapter;
import photoeditor.snapgrid.photocollage.activity.singlepager.blend.BlendView;
import photoeditor.snapgrid.photocollage.activity.collage.widget.adjust.ViewTemplateAdjust;
import photoeditor.snapgrid.photocollage.activity.singlepager.countdowntimer.view.ShowMessage;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.AdjustCommand;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.CommandManager;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.EditCommand;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.FilterCommand;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.FrameCommand;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.OperationCallback;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.OperationGroup;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.command.StepCommand;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar.FilterBarHelper;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar.SquareUILidowFilterViewNew;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.scale.ScaleModeHelper;
import photoeditor.snapgrid.photocollage.activity.singlepager.masicview.MasicView;
import photoeditor.snapgrid.photocollage.activity.singlepager.material.MaterialLoader;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.adjust.SquareAdjustBarView;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.adjust.SquareAdjustParams;
import photoeditor.snapgrid.photocollage.activity.singlepager.square.control.SquareBgBar;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.BitmapCallback;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.LoadCallback;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SizeViewRename;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SquareBottomBar;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.edit.EditView;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.SquareEditBarView;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.SquareFrameBarView;
import photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop.CropView;
import photoeditor.snapgrid.photocollage.ad.AdPopControl;
import photoeditor.snapgrid.photocollage.application.CollageMakerApplication;
import photoeditor.snapgrid.photocollage.application.RateConfigStore;

/**
 * The bottom bar reports taps through onItemClick, and onColorChanged is the BarListener hook here
 * that paints a solid colour background. Every tool shares the fields below, so a panel's
 * callbacks read and write state that other panels also use.
 */
public class SquareActivityNew extends FragmentActivityTemplate implements BarListener, SquareBottomBar.ItemClickListener {

    /**
     * Static, so the saved result stays reachable through the class after the activity is gone.
     * saveResultImage points it at the same bitmap as resultBitmap, and shareSavedImage later
     * recycles that bitmap.
     */
    public static Bitmap shareBitmap;
    private InstaTextView textView;
    private Uri imageUri;
    /**
     * The current working image. The mosaic, edit, blend and background confirmations and the
     * activity results replace it. Before the swap, the previous bitmap is either set as the old
     * bitmap of a new EditCommand or recycled.
     */
    private Bitmap sourceBitmap;
    private SquareBgBar bgBar;
    private SquareFrameBarView frameBar;
    private SquareAdjustBarView adjustBar;
    private Bitmap thirdBitmap;
    private FrameLayout stickerLayout;
    private MasicView masicView;
    boolean strawMode = false;
    private int strokeWidth = 15;
    /**
     * Copied from sizeView.getFullScale() at the start of every updateLayoutSize call. It is used
     * as a height-per-width factor in the layout maths and as the target for applyFullMode.
     */
    private float fullScale;
    private List<Uri> selectedUris;
    /**
     * Holds a single entry, the new source, after a secondary load or result code 516.
     * showFilterView falls back to its first entry, and onDestroy recycles every entry.
     */
    private List<Bitmap> bitmapHistory = new ArrayList<>();
    /**
     * The cropped output produced during save. shareSavedImage writes it to disk and then recycles
     * it, and saveResultImage recycles any earlier one before producing the next.
     */
    private Bitmap resultBitmap;
    private EditCommand bgCommand;
    private boolean strawPending = false;
    private SquareEditBarView editBarView;
    private ViewTemplateAdjust templateAdjustView;
    private View pendingView = null;
    private CurrencyTopBar topBar;
    LinearLayout adBannerLayout;
    FrameLayout redoUndoLayout;
    FrameLayout editMasicLayout;
    CropView cropView;
    private SizeViewRename sizeView;
    private SquareAdjustParams adjustParams = new SquareAdjustParams();
    private boolean jumpToSketch;
    private EditCommand blendCommand;
    /**
     * Wraps bgCommand when the background tool is confirmed. The cancel handler clears and drops
     * it.
     */
    private OperationGroup bgOperationGroup;
    /**
     * Border that was active before the most recent confirmed frame. It becomes the old side of
     * the next FrameCommand and then moves forward to the new border.
     */
    private ResourceItem lastBorderRes;
    /**
     * Border read from sizeView when the frame bar opens. The cancel handler puts it back, or the
     * first frame in the list when it is null.
     */
    private ResourceItem curBorderRes;
    /**
     * Built once in initFilterState as a group holding a single AdjustFilter(0.0f), then handed to
     * each new adjust bar.
     */
    private FilterGroup filterGroup;
    /**
     * Adjust filter sizeView held when the adjust bar opened. The cancel handler reapplies it.
     */
    private GPUImageFilter adjustFilter;
    private AdjustCommand adjustCommand;
    /**
     * Ad loaded by loadExitAd. shareSavedImage shows it after a successful save and clears
     * adLoaded so each load is shown at most once.
     */
    private AdHandle adHandle;
    private boolean needCallback = false;
    private boolean adLoaded = false;
    private ShowMessage showMessageView;
    /**
     * Pixel size of the on-screen image rectangle, clamped to the view by computeCropBounds. Both
     * must be positive for saving and sharing to proceed.
     */
    private int cropWidth;
    private int cropHeight;
    private boolean needsRefresh = false;
    private boolean shadowMode = false;
    private boolean noBackground = false;
    private boolean blurApplied = false;
    private boolean defaultBgSet = false;
    /**
     * Guards setMosaicMode so a repeated tap does not reapply the mosaic. Every other background
     * choice resets it to false.
     */
    private boolean mosaicMode = false;
    private boolean colorFlag = false;
    private int modeIndex = 0;
    private boolean bgLocked = false;
    private boolean filterApplied = false;
    private boolean mosaicFlag = false;
    private List<Uri> shareUris = new ArrayList<>();
    private Uri shareUri;
    private boolean adChecked = false;
    private boolean exitAdLoaded = false;
    /**
     * Ad loaded by loadBannerAd. exitWithAd shows it instead of the back-confirm dialog.
     */
    private AdHandle exitAdHandle;
    private SquareUILidowFilterViewNew filterView;
    private BlendBarView blendBar;
    private BlendView blendView;
    private boolean blendSetup = false;
    private FrameCommand frameCommand;
    private FilterCommand filterCommand;
    private HorizontalScrollView bottomScrollView;
    private InstaFilter currentFilter;
    ResourceItem filterRes;
    private ScaleModeHelper scaleHelper;
    private boolean mosaicEnabled = false;

    private ImageView compareImageView;
    /**
     * Mutable ARGB_8888 copy of the first decoded image, taken before any edit. It is shown while
     * the compare button is held and recycled in onDestroy.
     */
    private Bitmap originalBitmap;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private Bitmap fourthBitmap;
    private FrameLayout topBarLayout;
    private FrameLayout secondBarLayout;
    private ResourceItem borderRes;
    private ViewGroup rootLayout;
    /**
     * Height available to the image, as computed by updateLayoutSize for the current mode.
     */
    private int layoutHeight = 0;
    /**
     * Orientation-corrected size from getImageSize, later replaced by the size of an edited or
     * background-composited bitmap. It picks the portrait, landscape or square branch in
     * updateLayoutSize and the alignment side in the fill and left modes.
     */
    private int imageWidth;
    private int imageHeight;
    private float zoomScale = 1.0f;
    private SquareBottomBar bottomBar;
    private BestStickerBarView stickerBar;
    private ImageMediaItem mediaItem;
    private boolean shouldRelayout = false;
    /**
     * Shared by the frame tool: onFrameSelected shows the progress dialog, and this callback
     * dismisses it whether the border loads or fails.
     */
    private LoadCallback callback = new LoadCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            dismissProcessDialog();
        }

        @Override
        public void onFailure(String s) {
            Log.e("SquareMaker", s);
            dismissProcessDialog();
        }
    };
    Handler handler = new Handler();

    /**
     * The window feature is requested before setContentView, because the platform rejects
     * requestWindowFeature after content is set. initViews must run before loadIntentImage, since
     * the load callback uses sizeView, blendView and the layout containers it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The translucent navigation flag is added only on API levels 20 and up, because the check
        // is strictly greater than 19.
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_square_new);

        // Read before loading starts, because the main load callback opens the filter panel
        // straight away when this extra is true.
        if (getIntent() != null)
            jumpToSketch = getIntent().getBooleanExtra("jump_to_sketch", false);
        initViews();
        loadBannerAd();
        loadExitAd();
        loadIntentImage();
        loadBanner();
    }

    /**
     * Picks the image uri from the first non-null of three sources, in order: the
     * "SelectPicturePath2" extra, the "uri" extra, and the intent data. If all three are null
     * nothing is loaded and the editor stays empty.
     */
    private void loadIntentImage() {

        rootLayout = (ViewGroup) findViewById(R.id.square_root_layout);
        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra("SelectPicturePath2");
        if (imageUri == null)
            imageUri = intent.getParcelableExtra("uri");
        if (imageUri == null)
            imageUri = intent.getData();
        if (imageUri != null) {
            // The media item comes from the "mediaItem" extra or, failing that, from a MediaStore
            // lookup by the uri path. The lookup returns null when no row matches.
            mediaItem = (ImageMediaItem) intent.getSerializableExtra("mediaItem");
            if (mediaItem == null)
                mediaItem = queryImageByPath(imageUri.getPath());
            // The shared application list is reset to exactly one element for this photo. That
            // element is null when neither the extra nor the query produced an item.
            CollageMakerApplication.imageItems.clear();
            CollageMakerApplication.imageItems.add(mediaItem);
            // A failure while resolving the uri leaves imageUri unchanged, so loading still goes
            // ahead with the original uri.
            try {
                resolveDocumentUri();
            } catch (Exception e) {

            }
            loadBitmap(imageUri, true);
        }
    }

    /**
     * Rewrites imageUri to a file uri when the provider can name a file path that exists on disk,
     * and otherwise leaves it as it was. There are three cases: media documents are looked up by
     * the id after the colon (for "image:42", the query is _ID=42), download documents by a
     * numeric id appended to the public downloads uri, and any other content uri by querying it
     * directly. Below API 19 nothing is changed.
     */
    private void resolveDocumentUri() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) {
            if (DocumentsContract.isDocumentUri(this, imageUri)) {
                String picId = DocumentsContract.getDocumentId(imageUri);
                if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {

                    picId = picId.split(":")[1];// 解析出數字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + picId;
                    String resolveUristr = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    if (!TextUtils.isEmpty(resolveUristr) && new File(resolveUristr).exists()) {
                        Uri pathUri = Uri.fromFile(new File(resolveUristr));
                        imageUri = pathUri;
                    }

                } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                    // Long.valueOf throws on a non-numeric document id. The try in loadIntentImage
                    // catches that and keeps the original uri.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(picId));
                    String resolveUristr = queryDataColumn(contentUri, null);
                    if (!TextUtils.isEmpty(resolveUristr) && new File(resolveUristr).exists()) {
                        Uri pathUri = Uri.fromFile(new File(resolveUristr));
                        imageUri = pathUri;
                    }
                }
            } else {
                if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                    String resolveUristr = queryDataColumn(imageUri, null);
                    if (!TextUtils.isEmpty(resolveUristr) && new File(resolveUristr)
                            .exists()) {
                        Uri pathUri = Uri.fromFile(new File(resolveUristr));
                        imageUri = pathUri;
                    }
                }
            }
        }

    }

    /**
     * Returns the DATA column of the first row, or null when the cursor is null or empty. The
     * finally block closes the cursor on every path, including exceptions.
     */
    public String queryDataColumn(Uri uri, String selection) {
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        String resultUri = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                resultUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultUri;
    }

    /**
     * Loads the image with a bound derived from its orientation-corrected width. The main load
     * seeds the editor, while a secondary load (isMainLoad false) only swaps the source. A width
     * of -1 means getImageSize found no path or BitmapFactory could not read the bounds, which it
     * reports as -1.
     */
    private void loadBitmap(Uri uri, final boolean isMainLoad) {
        ImageSize size = getImageSize(uri);
        int maxSize = size.getWidth2();
        imageWidth = size.getWidth2();
        imageHeight = size.getHeight2();
        if (maxSize != -1) {
            int loadWidth = maxSize;
            // Width is clamped by device tier. Above 1200 it becomes 1600, 1280 or 960 for high,
            // medium and other memory devices, and below 200 it is raised to 200. For example, a
            // 3000x4000 portrait photo on a medium device gives loadWidth 1280 and a requested
            // bound of max(1280, 1280*4000/3000) = 1706. A 4000x3000 landscape photo gives
            // max(1280, 960) = 1280.
            if (maxSize > 1200) {

                loadWidth = CollageMakerApplication.highMemoryDevice ? 1600 : (CollageMakerApplication.mediumMemoryDevice ? 1280 : 960);

            } else if (maxSize < 200) {
                loadWidth = 200;
            }
            // The loader bounds the longer side, so a portrait photo asks for its height at that width.
            ImageLoader.load(this, uri, Math.max(loadWidth, loadWidth * imageHeight / imageWidth), new ImageLoadCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // Empty or failed decodes are dropped silently here. Only the -1 size case
                    // below reports an error.
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)
                        return;
                    // The main load runs in a fixed order. It copies the untouched original for
                    // the compare view, records the decoded bitmap as the first command, starts
                    // palette extraction for the background bar, pushes the bitmap into sizeView,
                    // applies the default blur background, sizes the layout and hides the
                    // background layer. Any exception shows a toast and closes the screen.
                    if (isMainLoad) {
                        try {
                            originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            addBitmapOperation(bitmap);
                            extractPalette(bitmap);
                            setSourceBitmap(bitmap);
                            applyDefaultBackground();

                            updateLayoutSize(true);
                            setBackgroundVisible(false);
                            if (jumpToSketch)
                                showFilterView();
                        } catch (Exception e) {
                            Toast.makeText(SquareActivityNew.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // Loading the bitmap already in use is ignored, so the displayed bitmap is
                        // not recycled out from under the view.
                        if (bitmap == sourceBitmap) {
                            return;
                        }
                        if (sizeView != null) sizeView.replaceBitmap(bitmap, false);
                        if (bitmapHistory == null) {
                            bitmapHistory = new ArrayList<Bitmap>();
                        }
                        // A secondary load discards the history and starts it again with the new
                        // bitmap. The old source is recycled rather than kept for any command.
                        bitmapHistory.clear();
                        recycleBitmap(sourceBitmap);
                        sourceBitmap = bitmap;
                        bitmapHistory.add(sourceBitmap);
                        needsRefresh = true;
                    }
                }
            });
        } else {
            // Only the main load falls back to the photo picker and finishes. A failed secondary
            // load leaves the current image in place.
            if (isMainLoad) {
                Toast.makeText(SquareActivityNew.this, getResources().getString(R.string.loadPicFailure), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SquareActivityNew.this, MySinglePhotoSelectorActivity.class);
                intent.putExtra("isShowIndex", false);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Records the starting state as one command group: a StepCommand followed by an EditCommand
     * whose new bitmap is the decoded image and which has no old bitmap. Both listeners have empty
     * bodies.
     */
    private void addBitmapOperation(Bitmap originalBitmap) {
        OperationGroup defaultGroup = new OperationGroup();
        StepCommand commandDraw = new StepCommand();
        commandDraw.setListener(new OperationCallback.OperationListener<Object>() {

        });
        EditCommand command = new EditCommand(this);
        command.setNewBitmap(originalBitmap);
        command.setListener(new OperationCallback.OperationListener<Object>() {

        });
        defaultGroup.add(commandDraw);
        defaultGroup.add(command);
        CommandManager.getInstance().addCommand(defaultGroup);
    }

    // Reads the image bounds; width and height are swapped when the EXIF rotation is 90 or 270 degrees.
    private ImageSize getImageSize(Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (scheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
                    path = Uri.decode(uri.toString()).substring(7);
                } else if (scheme.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
                    // For a content uri, the text after the last slash is taken as a numeric
                    // MediaStore id, so ".../media/123" yields 123. A non-numeric tail makes
                    // parseInt throw, which is logged, and path stays null, so the result is (-1,
                    // -1).
                    String uriString = uri.toString();
                    int lastIndex = -1;
                    int offset = 0;
                    int currentIndex;
                    while ((currentIndex = uriString.indexOf('/', offset)) >= 0) {
                        lastIndex = currentIndex;
                        offset = currentIndex + 1;
                    }
                    if (lastIndex != -1) {
                        String id = uriString.substring(lastIndex + 1);
                        try {

                            ImageMediaItem imageMediaItem = queryImageById(Integer.parseInt(id));
                            if (imageMediaItem != null) {
                                path = imageMediaItem.getData();
                            }
                        } catch (Exception e) {
                            Log.e("SquareMaker", "parseInt failed" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // returns null, so the recycle call below receives null and does nothing.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            final int originalWidth = options.outWidth;
            final int originalHeight = options.outHeight;
            recycleBitmap(bitmap);

            // -1 marks an unknown orientation and is treated like 0. File uris read EXIF directly.
            // Content uris ask BitmapDecoder first and read EXIF from the resolved path only if
            // that throws.
            int imageOrientationAngle = -1;
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (scheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
                    try {
                        String filePath = Uri.decode(uri.getPath());
                        ExifInterface exif = new ExifInterface(filePath);
                        int orientation = exif
                                .getAttributeInt(
                                        ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_NORMAL);
                        imageOrientationAngle = (int) BitmapDecoder
                                .exifToDegrees(orientation);
                    } catch (Exception e) {
                        imageOrientationAngle = -1;
                    }
                } else if (scheme.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
                    try {
                        imageOrientationAngle = BitmapDecoder.getOrientation(this, uri);
                    } catch (Exception e) {
                        try {
                            String filePath = BitmapDecoder.getPath(
                                    this, uri);
                            ExifInterface exif = new ExifInterface(filePath);
                            int orientation = exif
                                    .getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL);
                            imageOrientationAngle = (int) BitmapDecoder
                                    .exifToDegrees(orientation);

                        } catch (Exception ex) {
                            imageOrientationAngle = -1;
                        }
                    }
                }
            }
            // Only 90 and 270 degrees swap the sides. For example, a 4000x3000 file tagged 90
            // degrees is reported as 3000x4000, which makes it portrait for the load bound and for
            // updateLayoutSize.
            if (imageOrientationAngle == -1 || imageOrientationAngle == 0 || imageOrientationAngle == 180) {

                return new ImageSize(originalWidth, originalHeight);
            } else {

                return new ImageSize(originalHeight, originalWidth);
            }

        } else {

            return new ImageSize(-1, -1);
        }
    }

    /**
     * Maps bottom-bar view ids to tool openers. Ids not listed do nothing.
     */
    @Override
    public void onItemClick(int i) {
        switch (i) {
            case R.id.square_collage_adjust_container:
                showFrameView();
                return;
            case R.id.square_adjust_container:
                showAdjustView();
                return;
            case R.id.square_collage_masic:
                showMasicView();
                return;
            case R.id.square_text_container:
                showTextView();
                return;
            case R.id.square_colorfulbg_container:
                // The pending flag is set before opening the background tool, so that
                // showBackgroundView logs the event only for this bottom-bar route.
                setPendingFlag(true);
                showBackgroundView();
                return;
            case R.id.square_sticker_container:
                showStickerView();
                return;
            case R.id.square_filter_container:
                showFilterView();
                return;
            case R.id.square_edit_container:
                showEditView();
                return;
            case R.id.blend_adjust_container:
                showBlendView();
                return;
        }
    }

    /**
     * Opens the mosaic editor over the current source, after closing any other panel. It does
     * nothing when the source is missing or recycled. Both result and cancel remove the editor
     * from editMasicLayout.
     */
    private void showMasicView() {
        logEvent("masic");
        closeEditPanels(true);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            masicView = new MasicView(this, sourceBitmap);
            masicView.setonMasicBarViewClickLinstener(new MasicView.MasicListener() {
                @Override
                public void onCancel() {
                    editMasicLayout.removeAllViews();
                }

                @Override
                public void onResult(Bitmap bitmap) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The command is given the current source as its old bitmap before
                        // sourceBitmap moves to the result. The previous image therefore goes to
                        // the command and is not recycled here.
                        EditCommand defaultGroup = new EditCommand(SquareActivityNew.this);
                        defaultGroup.setNewBitmap(bitmap);
                        defaultGroup.setOldBitmap(sourceBitmap);
                        defaultGroup.setListener(editCallback);
                        CommandManager.getInstance().addCommand(defaultGroup);
                        sourceBitmap = bitmap;
                        sizeView.setPictureBitmapWithRes(sourceBitmap);
                    }
                    editMasicLayout.removeAllViews();
                }
            });
            editMasicLayout.addView(masicView);
        }

    }

    /**
     * The first call in the activity's life copies sizeView's touch matrix into blendView. Later
     * visits keep whatever matrix blendView already holds.
     */
    private void showBlendView() {
        if (!blendSetup) {
            blendSetup = true;
            if (blendView != null && sizeView != null) {
                blendView.setFirstMatrix(sizeView.getImageViewTouchMatrix());
            }
        }
        logEvent("blend");
        // Clears any open panel. Setup runs only when no blend bar exists, which is when it swaps
        // blendView in for sizeView, starting in mode 2 with paint alpha 0x80.
        if (blendBar != null) {
            closeEditPanels(true);
        } else {
            closeEditPanels(true);
            hideTopBar();
            if (sizeView != null) {
                sizeView.setBlendImageView(blendView.getBlendImageView());
                blendView.getBlendImageView().setCurrentMode(2);
                blendView.getBlendImageView().setVisibility(View.VISIBLE);
                blendView.getBlendImageView().setPaintAlpha(0x80);
                blendView.setVisibility(View.VISIBLE);
                sizeView.setVisibility(View.GONE);
            }
            blendBar = new BlendBarView(this);
            blendBar.setBlendOperationListener(new BlendBarView.BlendOperationListener() {
                @Override
                public void onImageLoading() {
                    blendView.setHintVisibility(View.VISIBLE);
                }

                @Override
                public void onBlendModeSelected(BlendModeAdapter.BlendMode mode) {
                    blendView.getBlendImageView().setBlendMode(mode);
                }

                @Override
                public void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser) {
                    blendView.getBlendImageView().setPaintAlpha(progress);
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    blendView.getBlendImageView().setBlendBitmaps(bitmap);
                    blendView.setHintVisibility(View.GONE);
                }

                @Override
                public void onImageLoadFailed() {
                    blendView.setHintVisibility(View.GONE);
                }

                // Cancel works in two stages. In mode 1 it only abandons the rubber strokes and
                // returns to mode 2, leaving the panel open. In any other mode it hides the blend
                // views, shows sizeView again, closes the panel and resets the blend image view.
                @Override
                public void onCancel() {
                    if (blendView.getHintVisibility() == View.VISIBLE) {
                        blendView.setHintVisibility(View.GONE);
                    }
                    if (blendView.getBlendImageView().getCurrentMode() == 1) {
                        blendBar.setAdjustButtonClickable(true);
                        blendView.getBlendImageView().cancelRubber();
                        blendView.getBlendImageView().setCurrentMode(2);
                    } else {
                        blendView.getBlendImageView().setVisibility(View.GONE);
                        blendView.setVisibility(View.GONE);
                        sizeView.setVisibility(View.VISIBLE);
                        closeEditPanels(true);
                        showTopBar();
                        blendView.getBlendImageView().reset();
                        blendCommand = null;
                    }
                }

                @Override
                public void onPaintSize(int progress) {
                    blendView.getBlendImageView().setPaintStrokeWidth(progress);
                }

                // Chooses the committed bitmap by mode. Mode 2 takes the canvas bitmap. Mode 1
                // takes the rubber canvas bitmap if there is one, and otherwise the canvas bitmap.
                // Old and new bitmaps are set only when a bitmap came back, but the command is
                // added to the manager in every case.
                @Override
                public void onSure() {
                    blendView.getBlendImageView().setVisibility(View.GONE);
                    blendView.setVisibility(View.GONE);
                    sizeView.setVisibility(View.VISIBLE);
                    blendCommand = new EditCommand(SquareActivityNew.this);

                    blendCommand.setListener(new OperationCallback.OperationListener<Object>() {
                    });
                    if (blendView.getBlendImageView().getCurrentMode() == 2) {
                        Bitmap newBitmap = blendView.getBlendImageView().getCanvasBitmap();
                        if (newBitmap != null) {
                            blendCommand.setOldBitmap(sourceBitmap);
                            sourceBitmap = newBitmap;
                            blendCommand.setNewBitmap(sourceBitmap);
                            sizeView.setPictureBitmapWithRes(sourceBitmap);
                        }
                    } else if (blendView.getBlendImageView().getCurrentMode() == 1) {
                        if (blendView.getBlendImageView().getRubberCanvasBitmap() != null) {
                            Bitmap newBitmap = blendView.getBlendImageView().getRubberCanvasBitmap();
                            blendCommand.setOldBitmap(sourceBitmap);
                            sourceBitmap = newBitmap;
                            blendCommand.setNewBitmap(sourceBitmap);
                            sizeView.setPictureBitmapWithRes(sourceBitmap);
                        } else {
                            Bitmap newBitmap = blendView.getBlendImageView().getCanvasBitmap();
                            if (newBitmap != null) {
                                blendCommand.setOldBitmap(sourceBitmap);
                                sourceBitmap = newBitmap;
                                blendCommand.setNewBitmap(sourceBitmap);
                                sizeView.setPictureBitmapWithRes(sourceBitmap);
                            }
                        }
                    }
                    CommandManager.getInstance().addCommand(blendCommand);
                    closeEditPanels(true);
                    showTopBar();
                    blendView.getBlendImageView().reset();
                }

                @Override
                public void onAdjust(int rubberValue) {
                    blendView.getBlendImageView().setCurrentMode(rubberValue);
                }

                @Override
                public void onRubber(int pcValue) {
                    blendView.getBlendImageView().setState(pcValue);
                }
            });
            // The indexOfChild check stops the same bar from being attached twice. The main bottom
            // layout is set INVISIBLE rather than GONE, so it keeps its space while the tool bar
            // covers it.
            if (secondBarLayout.indexOfChild(blendBar) < 0) {
                secondBarLayout.addView(blendBar);
                findViewById(R.id.square_bottom_layout).setVisibility(View.INVISIBLE);
            }
            // Slides the bar up from 160 dp below its final position over 200 ms.
            blendBar.startAnimation(createSlideInAnimation(160));
        }
    }

    /**
     * Adds a default text item to the overlay. Unlike the other tools, this leaves any open panel
     * in place.
     */
    private void showTextView() {
        logEvent("text");
        textView.addDefaultText();
    }

    private void showFrameView() {
        logEvent("farme");
        closeEditPanels(true);
        hideTopBar();
        if (frameBar != null) {
            closeEditPanels(true);
        } else {
            // curBorderRes is captured before the user picks anything, so cancel can put back the
            // border that was showing when the bar opened.
            frameBar = new SquareFrameBarView(this);
            curBorderRes = sizeView.getCurBorderRes();
            frameBar.setShowController(true);

            frameBar.setOnSquareFrameChangedListener(new SquareFrameBarView.OnFrameBarListener() {
                @Override
                public void onFrameSelected(ResourceItem resourceItem) {
                    showProcessDialog();
                    sizeView.setBorderResource(resourceItem, callback);
                }

                // Commits the border now on sizeView. The FrameCommand records lastBorderRes as
                // the old frame and the committed border as the new one, and lastBorderRes then
                // moves forward so the next command chains from here.
                @Override
                public void onSureClicked() {
                    borderRes = sizeView.getCurBorderRes();
                    needsRefresh = true;
                    closeEditPanels(true);
                    showTopBar();
                    frameCommand = new FrameCommand(lastBorderRes);
                    frameCommand.setNewFrame(borderRes);
                    lastBorderRes = borderRes;
                    frameCommand.setListener(frameCallback);
                    CommandManager.getInstance().addCommand(frameCommand);
                }

                @Override
                public void onCancelClicked() {
                    // Restores the opening border. When there was none, the first entry of the
                    // frame list is used, and the load callback dismisses any dialog left open by
                    // a selection.
                    needsRefresh = false;
                    if (curBorderRes == null) {
                        curBorderRes = frameBar.getFrameIconManager().getResourceItem(0);
                    }
                    sizeView.setBorderResource(curBorderRes, callback);
                    lastBorderRes = curBorderRes;
                    closeEditPanels(true);
                    showTopBar();
                    frameCommand = null;
                }
            });
            if (secondBarLayout.indexOfChild(frameBar) < 0) {
                secondBarLayout.addView(frameBar);
                findViewById(R.id.square_bottom_layout).setVisibility(View.INVISIBLE);
            }
            frameBar.startAnimation(createSlideInAnimation(160));
        }
    }

    /**
     * Listener attached to every confirmed FrameCommand.
     */
    private OperationCallback.OperationListener<Object> frameCallback = new OperationCallback.OperationListener<Object>() {
        private LoadCallback callback = new LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissProcessDialog();
            }

            @Override
            public void onFailure(String s) {
                Log.e("SquareMaker", s);
                dismissProcessDialog();
            }
        };
    };

    /**
     * A new sticker bar is built on every visit and told how many stickers sizeView already holds.
     * It is shown in stickerLayout at the full screen width.
     */
    private void showStickerView() {
        logEvent("sticker");
        stickerBar = new BestStickerBarView(this);
        stickerBar.setCurStickerCount(sizeView.getStickerCount());
        stickerBar.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
            @Override
            public void onStickersChosen(List<ResourceItem> stickers) {
                // An empty selection just hides the bar. applyStickers does nothing with an empty
                // list.
                if (stickers.size() == 0) {
                    stickerBar.hide();
                }
                applyStickers(stickers);
            }

            @Override
            public void onClose() {
                stickerBar.hide();
            }
        });

        stickerBar.show(stickerLayout, ScreenUtil.getScreenWidth(this));
    }

    /**
     * Opens the filter bar after clearing straw mode, closing other panels and hiding the top bar.
     * The filter view is attached to sizeView and reopened at filterIndex.
     */
    private void showFilterView() {
        logEvent("filter");
        clearStrawMode();
        closeEditPanels(true);
        hideTopBar();
        if (filterView != null) {
            closeEditPanels(true);
        } else {
            // Three fallbacks ensure there is an image to filter: the current source if it is
            // usable, otherwise the first history entry if it is usable, otherwise a fresh decode
            // of imageUri bounded to 1200. The thumbnail below is always scaled from sourceBitmap.
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                filterView = new SquareUILidowFilterViewNew(this, filterIndex).attachImageView(sizeView);
            } else if (bitmapHistory != null && bitmapHistory.size() > 0
                    && bitmapHistory.get(0) != null && !bitmapHistory.get(0).isRecycled()) {
                filterView = new SquareUILidowFilterViewNew(this, filterIndex).attachImageView(sizeView);
            } else if (imageUri != null) {
                sourceBitmap = BitmapUtil.loadBitmap(this, imageUri, 1200);
                filterView = new SquareUILidowFilterViewNew(this, filterIndex).attachImageView(sizeView);
            }
            // Thumbnail side in pixels is density * 58 / 1.5. A density of 3.0 gives 116 px, and
            // 1.5 gives 58 px.
            int iconSize = (int) (getResources().getDisplayMetrics().density * 58.0F / 1.5);
            Bitmap miniBitmap = BitmapUtil.scaleBitmap(sourceBitmap, iconSize, iconSize);
            filterView.setFiterBitmap(miniBitmap);
            filterView.setOnSquareUiFilterToolBarViewListener(new SquareUILidowFilterViewNew.ToolBarListener() {
                @Override
                public void onFilterSelected(ResourceItem filter, int position, final int level, String name) {
                    filterIndex = position;
                    new FilterBarHelper(SquareActivityNew.this, level, name);
                    setFilterEffect((InstaFilter) filter);
                }

                @Override
                public void onCancel() {
                    closeEditPanels(true);
                    showTopBar();
                    // When no filter has been confirmed yet, cancel restores a NOFILTER resource
                    // named "ORI" instead of leaving the last preview on screen.
                    if (filterRes == null) {
                        InstaFilter item = new InstaFilter();
                        item.setContext(SquareActivityNew.this);
                        item.setName("ORI");
                        item.setFilterType(GPUFilterType.NOFILTER);
                        filterRes = item;
                    }
                    sizeView.setFilterResource(filterRes, 1.0F, new LoadCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                    filterCommand = null;
                }

                @Override
                public void onSure() {
                    // The FilterCommand goes from the previously confirmed filter to the one
                    // sizeView now shows, and currentFilter then moves forward so the next command
                    // chains from it.
                    filterRes = sizeView.getCurFilterRes();
                    closeEditPanels(true);
                    showTopBar();
                    filterCommand = new FilterCommand(currentFilter);
                    filterCommand.setNewFilter(filterRes);
                    currentFilter = (InstaFilter) filterRes;
                    if (filterCommand != null) {
                        filterCommand.setListener(filterCallback);
                        CommandManager.getInstance().addCommand(filterCommand);
                    }
                }
            });
            if (secondBarLayout.indexOfChild(filterView) < 0) {
                secondBarLayout.addView(filterView);
                findViewById(R.id.square_bottom_layout).setVisibility(View.INVISIBLE);
            }
            filterView.startAnimation(createSlideInAnimation(160));
        }
    }

    /**
     * Position of the last selected filter. Each new filter view receives it so the list reopens
     * at that entry.
     */
    int filterIndex = 0;

    /**
     * Snapshots the five adjust values into a map keyed by the integer ids paired with them below,
     * before any change. It also remembers sizeView's current adjust filter. Cancel and onConfirm
     * both rely on these captured values.
     */
    private void showAdjustView() {
        logEvent("adjust");
        clearStrawMode();
        closeEditPanels(true);
        hideTopBar();
        adjustBar = new SquareAdjustBarView(this);
        adjustCommand = new AdjustCommand();
        Map<Integer, Integer> map = new HashMap<>();
        map.put(65283, adjustParams.getExposure());
        map.put(65281, adjustParams.getBrightness());
        map.put(65282, adjustParams.getContrast());
        map.put(65284, adjustParams.getSaturation());
        map.put(65287, adjustParams.getSharpen());
        adjustCommand.setPreviousValues(map);

        adjustBar.setSquareAdjustParams(adjustParams);
        adjustBar.setFilterGroup(filterGroup);
        adjustFilter = sizeView.getCurAdjustFilter();
        adjustBar.setOnAdjustBarViewListener(new SquareAdjustBarView.AdjustBarListener() {
            @Override
            public void onValueChanged(int value) {
                showMessageText(" " + value + " ");
            }

            @Override
            public void onCancel() {
                needsRefresh = false;
                // Cancel puts the values from before this visit back into the params and the shared
                // filter group, then the adjust filter the view had on opening. When there was
                // none, it uses a group holding a single zero AdjustFilter.
                for (Map.Entry<Integer, Integer> previous : map.entrySet()) {
                    adjustBar.applyProgress(previous.getValue(), previous.getKey());
                }
                if (adjustFilter == null) {
                    List<GPUImageFilter> filters = new LinkedList<>();
                    filters.add(new AdjustFilter(0.0f));
                    adjustFilter = new FilterGroup(filters);
                }
                if (sizeView != null) {
                    sizeView.setAdjustFilter(adjustFilter);
                }

                closeEditPanels(true);
                showTopBar();
                adjustCommand = null;
            }

            @Override
            public void onFilterGroupChanged(FilterGroup filterGroup) {
                if (sizeView != null) {
                    sizeView.setAdjustFilter(filterGroup);
                }
            }

            @Override
            public void onConfirm() {
                needsRefresh = true;
                closeEditPanels(true);
                showTopBar();
                Map<Integer, Integer> map = new HashMap<>();
                map.put(65283, adjustParams.getExposure());
                map.put(65281, adjustParams.getBrightness());
                map.put(65282, adjustParams.getContrast());
                map.put(65284, adjustParams.getSaturation());
                map.put(65287, adjustParams.getSharpen());
                adjustCommand.setValues(map);
                adjustCommand.setListener(adjustCallback);
                CommandManager.getInstance().addCommand(adjustCommand);
                adjustCommand = null;

            }
        });
        if (secondBarLayout.indexOfChild(adjustBar) < 0) {
            secondBarLayout.addView(adjustBar);
            findViewById(R.id.square_bottom_layout).setVisibility(View.INVISIBLE);
        }
        adjustBar.startAnimation(createSlideInAnimation(160));
    }

    /**
     * Listener attached to every confirmed AdjustCommand.
     */
    private OperationCallback.OperationListener<Object> adjustCallback = new OperationCallback.OperationListener<Object>() {
    };

    /**
     * Opens the free-edit view over the current source in editMasicLayout. A valid result is
     * recorded as an EditCommand with the previous source as its old bitmap, and both result and
     * cancel remove the view.
     */
    private void showEditView() {
        logEvent("edit");
        closeEditPanels(true);
        EditView editView = new EditView(this);
        editView.setSrcBitmap(sourceBitmap);
        editView.setTalkWithOut(new EditView.EditCallback() {
            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    EditCommand command = new EditCommand(SquareActivityNew.this);
                    command.setNewBitmap(bitmap);
                    command.setOldBitmap(sourceBitmap);
                    command.setListener(editCallback);
                    CommandManager.getInstance().addCommand(command);

                    sourceBitmap = bitmap;
                    sizeView.setPictureBitmapWithRes(sourceBitmap);
                    // After the edited bitmap replaces the source, layout is recomputed for it.
                    // imageWidth and imageHeight follow the edited bitmap.
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    updateLayoutSize(true);
                }
                editMasicLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
                editMasicLayout.removeAllViews();
            }

        });
        editMasicLayout.addView(editView);

    }

    /**
     * Listener shared by the EditCommands from the mosaic and edit tools.
     */
    private OperationCallback.OperationListener<Object> editCallback = new OperationCallback.OperationListener<Object>() {
    };

    /**
     * While the background bar is open, sizeView allows rotation and dragging and leaves reset
     * mode. Both onSure and onCancel lock it again.
     */
    private void showBackgroundView() {
        if (pending)
            logEvent("suqare");

        clearStrawMode();
        hideTopBar();
        closeEditPanels(true);
        sizeView.setSizeRotationEnable(true);
        sizeView.setResetMode(false);
        sizeView.setmDragEnabled(true);
        if (bgBar != null) {
            bgBar.recycleImages();
            bgBar = null;
        } else {
            // The preview starts in FIT mode with the background layer visible. palette is
            // whatever extractPalette has delivered so far, which is null before generation
            // finishes.
            pendingScaleMode = ScaleModeHelper.ScaleMode.FIT;
            applyScaleMode(pendingScaleMode);
            setBackgroundVisible(true);
            bgBar = new SquareBgBar(this, palette);
            bgBar.setOnBgGroupClickedListener(new SquareBgBar.BgBarListener() {
                @Override
                public void onMosaicClicked() {
                    setMosaicMode();
                }

                @Override
                public void onShadowProgressChanged(final int progress) {
                    shadowMode = false;
                    setStrokeMode(progress);
                }

                @Override
                public void onBgClicked(ResourceItem obj) {
                    setBackgroundResource(obj);
                }

                // Confirming saves the background resource for later cancels, commits the
                // previewed scale mode, and renders the composite at the source's longer side. The
                // composite is recorded inside an OperationGroup, with the old source as the old
                // bitmap. If it is valid it becomes the new source, sizeView is locked again and
                // the layout is sized to it.
                @Override
                public void onSure() {
                    closeEditPanels(true);
                    showTopBar();
                    savedBg = sizeView.getCurBgRes();
                    currentScaleMode = pendingScaleMode;
                    applyScaleMode(currentScaleMode);
                    setBackgroundVisible(false);
                    filterApplied = false;
                    sizeView.setShadowEnabled(false);

                    Bitmap bg = captureBitmap();

                    bgOperationGroup = new OperationGroup();
                    bgCommand = new EditCommand(SquareActivityNew.this);
                    bgCommand.setListener(bgCallback);
                    bgCommand.setNewBitmap(bg);
                    bgCommand.setOldBitmap(sourceBitmap);
                    bgOperationGroup.add(bgCommand);
                    CommandManager.getInstance().addCommand(bgOperationGroup);
                    if (bg != null && !bg.isRecycled()) {
                        sourceBitmap = bg;
                        sizeView.setSizeRotationEnable(false);
                        sizeView.setResetMode(true);
                        sizeView.setmDragEnabled(false);
                        sizeView.setPictureBitmap(sourceBitmap);
                        imageWidth = bg.getWidth();
                        imageHeight = bg.getHeight();
                        updateLayoutSize(true);
                    }
                }

                // Cancel restores the last confirmed background, or the default blur when none was
                // confirmed, and drops the pending command. It reverts the previewed scale mode,
                // though only ORIGINAL is actively reapplied here.
                @Override
                public void onCancel() {
                    closeEditPanels(true);
                    showTopBar();
                    sizeView.setSizeRotationEnable(false);
                    sizeView.setResetMode(true);
                    sizeView.setmDragEnabled(false);
                    mosaicMode = false;
                    bgLocked = false;
                    bgLocked = false;
                    if (savedBg == null) {
                        applyDefaultBackground();
                    } else {
                        sizeView.setSquareBackGround(savedBg);
                    }

                    filterApplied = false;
                    sizeView.setShadowEnabled(false);
                    pendingScaleMode = currentScaleMode;
                    if (pendingScaleMode == ScaleModeHelper.ScaleMode.ORIGINAL) {
                        applyScaleMode(pendingScaleMode);
                    }
                    setBackgroundVisible(false);
                    bgCommand = null;
                    if (bgOperationGroup != null) {
                        bgOperationGroup.clear();
                    }
                    bgOperationGroup = null;

                    updateLayoutSize(true);
                }

                @Override
                public void onMosaicNoneClicked() {
                    mosaicMode = false;
                    applyDefaultBackground();
                }

                @Override
                public void onShadowNoneClicked() {
                    clearShadow();
                }

                @Override
                public void onBlurProgressChanged(int progress) {
                    shadowMode = true;
                    setBlurLevel(progress);
                }

                @Override
                public void onBlurNoneClicked() {
                    setColorBackground();
                }
            });
            if (secondBarLayout.indexOfChild(bgBar) < 0) {
                secondBarLayout.addView(bgBar);
                findViewById(R.id.square_bottom_layout).setVisibility(View.INVISIBLE);
            }
            bgBar.startAnimation(createSlideInAnimation(160));
        }
    }

    private void setPendingFlag(Boolean b) {
        pending = b;
    }

    /**
     * Background confirmed most recently. It is null until the first confirm, and while it is null
     * cancel applies the default blur.
     */
    private ResourceItem savedBg = null;
    /**
     * Set asynchronously by extractPalette. Background bars created before that callback arrives
     * receive null.
     */
    Palette palette = null;
    private OperationCallback.OperationListener<Object> bgCallback = new OperationCallback.OperationListener<Object>() {
    };

    /**
     * Set by the bottom-bar background tap so showBackgroundView logs the visit.
     */
    boolean pending = false;

    /**
     * The field is set even for a null or recycled bitmap. Only a usable bitmap is pushed to
     * sizeView.
     */
    void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            refreshImage();
            sizeView.setPictureImageBitmap(sourceBitmap);
            Log.i("SquareMaker", "srcBitmap width:" + sourceBitmap.getWidth() + " height:"
                    + sourceBitmap.getHeight());
        }
    }

    /**
     * findTopViews must run first, because updateTextOverlay needs textView and sizeView, and
     * later layout code needs topBarLayout, secondBarLayout and the other containers it finds.
     */
    private void initViews() {
        adBannerLayout = (LinearLayout) findViewById(R.id.ad_banner);
        findTopViews();
        updateTextOverlay();
        initFilterState();
        findBlendViews();
        initCompareView();
    }

    /**
     * Points the text view's display at sizeView's face canvas and registers it as a sticker
     * listener of sizeView. It does nothing if either view is missing.
     */
    private void updateTextOverlay() {
        if (textView != null && sizeView != null) {
            textView.getShowTextView().setStickerCanvasView(sizeView.getSfcView_faces());
            sizeView.addStickerListener(textView.getShowTextView());
        }
    }

    private void findBlendViews() {
        bottomScrollView = (HorizontalScrollView) findViewById(R.id.bottom_scroll_view);
        blendView = (BlendView) findViewById(R.id.blend_iv);
    }

    /**
     * Creates the base filter group of one zero AdjustFilter, resets the background and straw
     * flags to their starting values, and asks MaterialLoader for the "background" materials.
     */
    private void initFilterState() {
        List<GPUImageFilter> filters = new LinkedList<>();
        filters.add(new AdjustFilter(0.0f));
        filterGroup = new FilterGroup(filters);
        showMessageView = (ShowMessage) findViewById(R.id.show_message);
        if (selectedUris == null) {
            selectedUris = new ArrayList<>();
        }
        blurApplied = false;
        filterApplied = false;
        noBackground = false;
        bgLocked = false;
        mosaicFlag = false;
        strawMode = false;
        needsRefresh = true;
        defaultBgSet = false;

        MaterialLoader.load(this, "background");
    }

    private void findTopViews() {
        topBarLayout = (FrameLayout) findViewById(R.id.square_topbar);
        bottomBar = (SquareBottomBar) findViewById(R.id.square_bottom_bar);
        bottomBar.setOnSquareBottomBarItemClickedListener(this);
        stickerLayout = (FrameLayout) findViewById(R.id.ly_sticker_function);
        editMasicLayout = (FrameLayout) findViewById(R.id.edit_masic_bar_layout);
        secondBarLayout = (FrameLayout) findViewById(R.id.second_bar_bottom);
        textView = (InstaTextView) findViewById(R.id.square_instatextview);
        // InstaTextHelper is initialised and sizeView.initView runs before any tool can touch
        // them. topBarListener is already set here, because field initialisers run before
        // onCreate.
        InstaTextHelper.init(this);
        sizeView = (SizeViewRename) findViewById(R.id.squareImageView);
        sizeView.initView();
        topBar = (CurrencyTopBar) findViewById(R.id.my_top_bar);
        topBar.setmListener(topBarListener);
    }

    CurrencyTopBar.OnTopBarClickListener topBarListener = new CurrencyTopBar.OnTopBarClickListener() {

        @Override
        public void onTopBarClick(int id) {
            switch (id) {
                // Order matters here. saveResultImage must set cropWidth, cropHeight and
                // resultBitmap before shareSavedImage reads them. The background container is
                // hidden and emptied first so nothing from it remains on screen.
                case R.id.main_save:
                    Map<String, String> pushMap = new HashMap<>();
                    pushMap.put("square_top_event", "share");
                    closeEditPanels(true);
                    findViewById(R.id.square_bg_container).setVisibility(View.INVISIBLE);
                    ((FrameLayout) findViewById(R.id.square_bg_container)).removeAllViews();
                    saveResultImage();
                    shareSavedImage();
                    break;
                case R.id.main_back:
                    goBack();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Hold-to-compare. ACTION_DOWN hides sizeView and shows the original bitmap scaled by
     * sizeView's base scale. ACTION_UP shows sizeView again and sets its scale to 1 / sizeScale.
     */
    private void initCompareView() {
        redoUndoLayout = (FrameLayout) findViewById(R.id.fl_redo_undo_compare);
        compareImageView = (ImageView) findViewById(R.id.ivt_compare);
        findViewById(R.id.iv_compare).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compareImageView.setVisibility(View.VISIBLE);
                    sizeView.setVisibility(View.GONE);
                    if (originalBitmap != null && !originalBitmap.isRecycled()) {
                        float scale = sizeView.getBaseScale();
                        Matrix m = new Matrix();
                        m.postScale(scale, scale);
                        compareImageView.setImageMatrix(m);
                        int height = originalBitmap.getHeight();
                        int width = originalBitmap.getWidth();
                        compareImageView.setImageBitmap(originalBitmap);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compareImageView.setVisibility(View.GONE);
                    sizeView.setVisibility(View.VISIBLE);
                    float scale = sizeView.getSizeScale();
                    Bitmap bitmap = sizeView.getSrcBitmap();
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    sizeView.setScale(1f / scale);
                }
                // Returning true consumes ACTION_DOWN. Without that, the view would not receive
                // the later ACTION_UP and the compare image would stay on screen.
                return true;
            }
        });
        // Registers on the CommandManager singleton so that each added command calls onLoadDone.
        CommandManager.getInstance().setCommandListener(new CommandManager.CommandListener() {
            @Override
            public void onCommandAdded() {
                onLoadDone();
            }
        });
    }

    /**
     * Branches on resultCode alone, so every request, including the share screen's 272, shares one
     * dispatch. Codes 512, 513 and 516 take a bitmap the application cached, and 517 reloads from
     * the returned uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 257) {
            resultReturned = true;

        } else if (resultCode == 512 || resultCode == 513) {
            Bitmap bitmap = CollageMakerApplication.getCachedBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {

                // Receiving the same bitmap as the current source skips the swap, so the source is
                // not recycled while it is still displayed.
                if (bitmap == sourceBitmap) {
                } else {
                    if (sizeView != null) {
                        sizeView.replaceBitmap(bitmap, false);
                    }
                    recycleBitmap(sourceBitmap);
                    sourceBitmap = bitmap;
                    needsRefresh = true;
                }
                // The cache is cleared after the bitmap is taken over. Otherwise onDestroy would
                // find it through getCachedBitmap and recycle the current source.
                CollageMakerApplication.setCachedBitmap(null);
            }
        } else if (resultCode == 273) {
            // The activity finishes and HomeActivity is started with CLEAR_TOP and a "backhome"
            // flag.
            finish();
            Intent homeIntent = new Intent();
            homeIntent.setClass(this, HomeActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.putExtra("backhome", true);
            startActivity(homeIntent);
        } else if (resultCode == 516) {

            Bitmap bitmap = CollageMakerApplication.getCachedBitmap();
            // With no usable cached bitmap, the current source is shown again if it is still
            // valid. Otherwise the user is sent back to the photo picker.
            if (bitmap == null || bitmap.isRecycled()) {
                if (sizeView != null && sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sizeView.replaceBitmap(sourceBitmap, false);
                } else {
                    Intent intent2 = new Intent(this, MySinglePhotoSelectorActivity.class);
                    intent2.putExtra("isShowIndex", false);
                    startActivity(intent2);
                    finish();
                }
                return;
            }

            // Same swap as 512 and 513, but the history is also reset to hold only the new bitmap.
            if (bitmap == sourceBitmap) {
            } else {
                if (sizeView != null) {
                    sizeView.replaceBitmap(bitmap, false);
                }
                if (bitmapHistory == null) {
                    bitmapHistory = new ArrayList<Bitmap>();
                }
                bitmapHistory.clear();
                recycleBitmap(sourceBitmap);
                sourceBitmap = bitmap;
                bitmapHistory.add(sourceBitmap);
                needsRefresh = true;
            }
            CollageMakerApplication.setCachedBitmap(null);

        } else if (resultCode == 517) {
            Uri changed = data.getData();

            // Goes through loadBitmap as a secondary load, which replaces the source and history
            // without re-running the initial setup.
            loadBitmap(changed, false);
        }
    }

    /**
     * Set by result code 257 and cleared on the next onResume.
     */
    private boolean resultReturned = false;

    @Override
    protected void onResume() {
        Log.i("SquareMaker", "onResume");
        super.onResume();
        if (resultReturned) {

            resultReturned = false;

        }
    }

    /**
     * Recycling is skipped for null or already recycled bitmaps, so callers can pass fields that
     * were never set or were freed elsewhere.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        // Any Throwable from releasing the crop view is swallowed, so the rest of the teardown
        // still runs.
        try {
            if (cropView != null) {
                cropView.release();
                cropView = null;
            }
        } catch (Throwable throwable) {
        }

        pendingView = null;

        recycleBitmap(firstBitmap);
        recycleBitmap(secondBitmap);
        recycleBitmap(thirdBitmap);
        recycleBitmap(fourthBitmap);
        recycleBitmap(originalBitmap);

        // Closing the panels releases every open tool bar before the bitmaps they may show are
        // freed below.
        closeEditPanels(true);

        // The working bitmap is recycled only when CollageMakerApplication.isEnabled() reports
        // true. Any bitmap still cached in the application is then taken, cleared and recycled.
        if (CollageMakerApplication.isEnabled() && sourceBitmap != null) {
            recycleBitmap(sourceBitmap);
        }
        sourceBitmap = CollageMakerApplication.getCachedBitmap();
        if (sourceBitmap != null) {
            CollageMakerApplication.setCachedBitmap(null);

            recycleBitmap(sourceBitmap);
        }

        recycleBitmap(resultBitmap);

        if (editBarView != null) {
            editBarView = null;
        }
        if (sizeView != null) {
            sizeView.release();
            clearStrawMode();
        }

        if (textView != null) {
            textView.release();
            textView = null;
        }

        if (selectedUris != null) {
            selectedUris.clear();
        }

        // Removes index 0 once for each original entry, so the list ends empty and each entry is
        // passed to recycleBitmap. Duplicates are skipped there once they are recycled.
        if (bitmapHistory != null) {
            int size = bitmapHistory.size();
            for (int i = 0; i < size; i++) {
                recycleBitmap(bitmapHistory.remove(0));
            }
        }

        if (stickerBar != null) {
            stickerBar.dispose();
            stickerBar = null;
        }

        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        CollageMakerApplication.imageItems.clear();
        System.gc();
        // The singleton's history is destroyed here because the manager outlives this activity.
        CommandManager.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * Called before a tool opens and when one confirms or cancels. It empties both tool
     * containers, shows the main bottom layout again, and releases and nulls every tool bar, so
     * afterwards each bar field reads null.
     */
    private void closeEditPanels(boolean isTouch) {
        clearStrawMode();
        secondBarLayout.removeAllViews();
        editMasicLayout.removeAllViews();
        findViewById(R.id.square_bottom_layout).setVisibility(View.VISIBLE);
        if (scaleHelper != null) {
            scaleHelper.recycleAll();
            scaleHelper = null;
        }

        if (editBarView != null) {
            editBarView = null;
        }

        if (templateAdjustView != null) {
            templateAdjustView = null;
        }

        if (blendBar != null) {
            blendBar.release();
            blendBar = null;
        }

        if (bgBar != null) {
            bgBar.recycleImages();
            bgBar = null;
        }

        if (filterView != null) {
            filterView.release();
            filterView = null;
        }

        if (frameBar != null) {
            frameBar.release();
            frameBar = null;
        }
    }

    /**
     * Turns straw picking off in both this activity's flag and sizeView. It does nothing to the
     * view if that view is null.
     */
    private void clearStrawMode() {
        strawMode = false;
        if (sizeView != null)
            sizeView.setStrawable(false);
    }

    /**
     * Shows the text at size 30 with the 500 and 1000 timing values passed to show2, then starts
     * the fade.
     */
    private void showMessageText(String msg) {
        showMessageView.setTextSize(30.0F);
        showMessageView.show2(msg, 500, 1000);
        showMessageView.startFade();
    }

    @Override
    protected void onPause() {
        if (editBarView != null) {
            editBarView = null;
        }
        // A straw pick still pending when the screen pauses is cancelled on sizeView.
        if (strawPending) {
            if (sizeView != null) {
                sizeView.cancelStraw();
            }
            strawPending = false;
        }
        System.gc();
        super.onPause();
    }

    /**
     * Back goes to the first match in order: an open crop view is dismissed (the key is consumed
     * even if dismiss returns false, and the reference is dropped), then an attached sticker bar
     * is hidden, otherwise goBack runs. Back is always consumed here, so the default finish does
     * not happen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cropView != null) {
                if (cropView.dismiss()) {
                    cropView = null;
                    return true;
                }
                cropView = null;
            } else if (stickerBar != null && stickerBar.getParent() != null) {
                stickerBar.hide();
            } else {
                this.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Recycles the previous result, measures the on-screen image rectangle, and asks sizeView for
     * an output bitmap of that size. The null check right after the call sees a result only if
     * getOutputBitmap runs its callback before returning.
     */
    private void saveResultImage() {
        if (sourceBitmap != null && sourceBitmap.isRecycled() == false) {
            recycleBitmap(resultBitmap);
            computeCropBounds();

            if (cropWidth > 0 && cropHeight > 0) {
                shareBitmap = resultBitmap;
                sizeView.getOutputBitmap(cropWidth, cropHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap result) {
                        resultBitmap = result;
                    }
                });
                if (resultBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Bitmap is null", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    shareBitmap = resultBitmap;
                }
            } else {
                Toast.makeText(this, "picture error", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Bitmap is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getImageRect fills left, top, right and bottom. Each side's length is clamped to the view's
     * size and truncated to int. For example, a rectangle from x 20 to 1100 in a 1070 px wide view
     * gives a width of 1070.
     */
    private void computeCropBounds() {
        float[] corners = new float[4];
        sizeView.getImageRect(corners);
        Log.e("tag", corners[0] + "   " + corners[1] + "   " + corners[2] + "   " + corners[3]);

        int maxWidth = findViewById(R.id.squareImageView).getWidth();
        int maxHeight = findViewById(R.id.squareImageView).getHeight();

        int finalWidth = (corners[2] - corners[0] > maxWidth) ? maxWidth : (int) (corners[2] - corners[0]);
        int finalHeight = (corners[3] - corners[1] > maxHeight) ? maxHeight : (int) (corners[3] - corners[1]);
        cropWidth = finalWidth;
        cropHeight = finalHeight;
    }

    /**
     * Runs only when the crop sizes are positive. It writes resultBitmap as a JPEG to the app's
     * pictures folder. On success it recycles the result, opens the share screen with the saved
     * uri, and shows the loaded ad once.
     */
    private void shareSavedImage() {
        if (cropWidth > 0 && cropHeight > 0) {
            FileSaver.saveBitmap(this, resultBitmap, SaveLocation.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG,
                    new SaveCallback() {
                        @Override
                        public void onSaveDone(String path, Uri uri) {
                            shareUri = uri;
                            recycleBitmap(resultBitmap);
                            dismissProcessDialog();
                            openShareActivity(shareUri);
                            if (adLoaded && adHandle != null) {
                                AdHelper.showAd2(adHandle);
                                adLoaded = false;
                            }
                        }

                        @Override
                        public void onSaveFailed(Exception e) {
                            dismissProcessDialog();
                            Toast.makeText(SquareActivityNew.this, "Save failed", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void refreshImage() {

    }

    private void onLoadDone() {

    }

    /**
     * Passes the uri as a string extra named "uri", starts the share screen with request code 272
     * and a fade transition. A null uri does nothing.
     */
    private void openShareActivity(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(this, ShareActivityNew.class);
            intent.putExtra("uri", uri.toString());
            startActivityForResult(intent, 272);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private OperationCallback.OperationListener<Object> filterCallback = new OperationCallback.OperationListener<Object>() {
    };

    /**
     * Shadow strength is progress / 6 with integer division, so 60 gives 10 and 5 gives 0.
     * Disabling always sets it to 0.
     */
    private void applyShadow(boolean enableShadow, int progress) {
        if (enableShadow == false) {
            sizeView.setShadow(0);
        } else {
            sizeView.setShadow(progress / 6);
        }
        blurApplied = false;
        needsRefresh = true;
        clearStrawMode();
    }

    /**
     * Generation is asynchronous, so palette stays at its earlier value, null at first, until
     * onGenerated runs. A synchronous throw is only logged.
     */
    public void extractPalette(Bitmap srcBitmap) {
        try {
            Palette.generateAsync(srcBitmap, new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    SquareActivityNew.this.palette = palette;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The distance is converted from dp to pixels and used as the starting Y offset, so the view
     * slides up into place. Despite the parameter name, there is no horizontal movement.
     */
    private TranslateAnimation createSlideAnimation(int startX, int duration) {
        startX = ScreenUtil.dip2px(this, (float) startX);
        TranslateAnimation slideAnimation = new TranslateAnimation(0,
                0, startX, 0);
        slideAnimation.setDuration(duration);
        return slideAnimation;
    }

    private TranslateAnimation createSlideInAnimation(int startX) {
        return createSlideAnimation(startX, 200);
    }

    /**
     * Top bar visibility feeds updateLayoutSize, which reserves 114 dp when the bar is visible and
     * 64 dp when it is GONE.
     */
    private void showTopBar() {
        topBarLayout.setVisibility(View.VISIBLE);
        if (redoUndoLayout != null)
            redoUndoLayout.setVisibility(View.VISIBLE);
    }

    private void hideTopBar() {
        topBarLayout.setVisibility(View.GONE);
        if (redoUndoLayout != null)
            redoUndoLayout.setVisibility(View.GONE);
    }

    /**
     * Every item must be a ResourceBitmap, because the cast throws for any other type. Each bitmap
     * loads asynchronously. Every successful load adds one sticker and hides the bar, and every
     * failure shows a toast.
     */
    private void applyStickers(List<ResourceItem> stickers) {
        for (ResourceItem res : stickers) {
            ResourceBitmap resourceBitmap = (ResourceBitmap) res;
            stickers.size();
            resourceBitmap.loadImageBitmap(this, new ResourceBitmap.LoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    sizeView.addSticker(bitmap, true);
                    stickerBar.hide();
                }

                @Override
                public void onLoadFailed() {
                    Toast.makeText(SquareActivityNew.this, "Resource Load faile !", Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
    }

    /**
     * Sets the default blur background at level 0.2. The 0.98 picture scale is applied only the
     * first time any background style is set, because defaultBgSet is shared with the mosaic and
     * blur paths.
     */
    public void applyDefaultBackground() {
        blurApplied = true;
        mosaicMode = false;
        bgLocked = false;
        if (!defaultBgSet) {
            sizeView.setPictureScale(0.98F);
            defaultBgSet = true;
        }
        strawMode = false;
        if (sizeView != null) {

            sizeView.setBlurBackground(0.2f);
        }
        needsRefresh = true;
    }

    @Override
    public void onColorChanged(int color) {
        ColorDrawable myModeDrawable = new ColorDrawable(color);
        sizeView.setSquareBackgroundDrawable(myModeDrawable, SizeViewRename.BackgroundType.COLOR);
    }


    /**
     * Looks up one image by MediaStore _id using the selection "(_id = N)" and copies the first
     * row into an ImageMediaItem. It returns null when there is no row and also on any exception,
     * including a required column that is missing. The date set on the item comes from date_added.
     */
    public ImageMediaItem queryImageById(int id) {
        Cursor cursor = null;
        ImageMediaItem imageMediaItem = null;
        try {
            ContentResolver cr = CollageMakerApplication.getAppContext().getContentResolver();
            String[] columns = new String[]{"_id",
                    "_data",
                    "datetaken",
                    "bucket_id",
                    "bucket_display_name",
                    "orientation",
                    "_size",
                    "date_added",
                    "date_modified"};
            StringBuffer sb = new StringBuffer();
            sb.append("(");
            sb.append("_id");
            sb.append(" = ");
            sb.append("" + id);
            sb.append(")");
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, sb.toString(), null, null);
            if (cursor.moveToFirst()) {
                int id_index = cursor.getColumnIndexOrThrow("_id");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor
                        .getColumnIndex("bucket_display_name");
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                int datetakenIndex = cursor
                        .getColumnIndexOrThrow("date_added");
                int orientationIndex = cursor
                        .getColumnIndexOrThrow("orientation");
                imageMediaItem = new ImageMediaItem();
                imageMediaItem.setImgId(cursor.getString(id_index));
                imageMediaItem.setBuketId(cursor.getString(bucketIdIndex));
                imageMediaItem.setBuketDisplayName(cursor.getString(bucketNameIndex));
                imageMediaItem.setData(cursor.getString(dataIndex));
                imageMediaItem.setDateAdded(cursor.getLong(datetakenIndex));
                imageMediaItem.setOrientation(cursor.getInt(orientationIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SquareMaker", "Read images db failed" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageMediaItem;
    }

    /**
     * Same lookup as queryImageById, but matched on the _data path through a bound "?" argument,
     * so the path is never concatenated into the selection.
     */
    public ImageMediaItem queryImageByPath(String path) {
        Cursor cursor = null;
        ImageMediaItem imageMediaItem = null;
        try {
            ContentResolver cr = getContentResolver();
            String[] columns = new String[]{"_id",
                    "_data",
                    "datetaken",
                    "bucket_id",
                    "bucket_display_name",
                    "orientation",
                    "_size",
                    "date_added",
                    "date_modified"};
            StringBuffer sb = new StringBuffer();
            sb.append("(");
            sb.append("_data");
            sb.append(" = ");
            sb.append("?");
            sb.append(")");
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, sb.toString(),
                    new String[]{path}, null);
            if (cursor.moveToFirst()) {
                int id_index = cursor.getColumnIndexOrThrow("_id");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor
                        .getColumnIndex("bucket_display_name");
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                int datetakenIndex = cursor
                        .getColumnIndexOrThrow("date_added");
                int orientationIndex = cursor
                        .getColumnIndexOrThrow("orientation");
                imageMediaItem = new ImageMediaItem();
                imageMediaItem.setImgId(cursor.getString(id_index));
                imageMediaItem.setBuketId(cursor.getString(bucketIdIndex));
                imageMediaItem.setBuketDisplayName(cursor.getString(bucketNameIndex));
                imageMediaItem.setData(cursor.getString(dataIndex));
                imageMediaItem.setDateAdded(cursor.getLong(datetakenIndex));
                imageMediaItem.setOrientation(cursor.getInt(orientationIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SquareMaker", "Read images db failed" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageMediaItem;
    }

    /**
     * Requests the ad for the share unit. On load it stores the handle and sets adLoaded, and a
     * failure clears it. shareSavedImage shows it after saving.
     */
    protected void loadExitAd() {
        try {
            AdHelper.requestConfig(this, AdPopControl.shareAdUnitId
                    , new AdLoadListener() {
                        @Override
                        public void onAdRequested() {

                        }

                        @Override
                        public void onAdLoaded(AdHandle ad) {

                            adHandle = ad;
                            adLoaded = true;
                        }

                        @Override
                        public void onAdFailed(String code) {
                            adLoaded = false;
                        }

                        @Override
                        public void onAdClosed(AdHandle ad) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back from the top bar or the back key ends in exitWithAd.
     */
    public void goBack() {
        Map<String, String> pushMap = new HashMap<String, String>();
        pushMap.put("square_top_event", "back");
        exitWithAd();
    }

    private void logEvent(String name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SquareActivity", name);
    }

    private void setBackgroundVisible(boolean edit) {
        if (edit) {
            sizeView.setBackGroundVisibility(true);
        } else {
            sizeView.setBackGroundVisibility(false);
        }
    }

    /**
     * Scale mode confirmed with the background tool. pendingScaleMode holds the mode being
     * previewed, and onSure copies it here.
     */
    private ScaleModeHelper.ScaleMode currentScaleMode = ScaleModeHelper.ScaleMode.ORIGINAL;
    private ScaleModeHelper.ScaleMode pendingScaleMode = ScaleModeHelper.ScaleMode.ORIGINAL;

    /**
     * Records the mode as pending and recomputes the layout in the non-make form before
     * dispatching. Any mode other than ORIGINAL, FULL, FIT or LEFT is handled as fill.
     */
    private void applyScaleMode(ScaleModeHelper.ScaleMode mode) {
        pendingScaleMode = mode;
        updateLayoutSize(false);
        if (mode == ScaleModeHelper.ScaleMode.ORIGINAL) {
            applyOriginalMode();
            setBackgroundVisible(false);
        } else if (mode == ScaleModeHelper.ScaleMode.FULL) {
            applyFullMode();
        } else if (mode == ScaleModeHelper.ScaleMode.FIT) {
            applyFitMode();
        } else if (mode == ScaleModeHelper.ScaleMode.LEFT) {
            applyLeftMode();
        } else {
            applyFillMode();
        }
    }

    /**
     * Resets the picture, then 100 ms later aligns it to the bottom when the image is portrait, or
     * to the right otherwise, which includes square. The delayed post runs the alignment after the
     * reset has been handled on the main thread.
     */
    private void applyFillMode() {
        sizeView.resetPicture();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageWidth < imageHeight) {
                    sizeView.alignBottom();
                } else {
                    sizeView.alignRight();
                }
            }
        }, 100);

    }

    /**
     * Mirror of fill mode: portrait images align to the top, and landscape and square images align
     * to the left.
     */
    private void applyLeftMode() {
        sizeView.resetPicture();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageWidth < imageHeight) {
                    sizeView.alignTop();
                } else {
                    sizeView.alignLeft();
                }
            }
        }, 100);

    }

    private void applyFitMode() {
        sizeView.resetPicture();
    }


    /**
     * After the delay it fills the picture, then scales it by fullScale / sizeScale. For example,
     * fullScale 1.5 and sizeScale 0.75 give 2.0.
     */
    private void applyFullMode() {
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sizeView.fillPicture();
                sizeView.setPictureScale(fullScale / sizeView.getSizeScale());
            }
        }, 100);
    }

    /**
     * Scales the picture by 1 / sizeScale so it appears at its natural size. For example,
     * sizeScale 0.5 gives a factor of 2.0.
     */
    private void applyOriginalMode() {
        updateLayoutSize(true);
        sizeView.resetPicture();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sizeView.setPictureScale(1.0f / sizeView.getSizeScale());
            }
        }, 100);
    }

    /**
     * With make true, the view is sized for the current image: width is the screen width minus 10
     * dp, and height is the screen height minus a reserve of 114 dp (64 when the top bar is
     * hidden), plus 50 dp when the banner shows and another 60 dp. With make false, the view is
     * square at the full screen width and the extra 60 dp is not reserved.
     */
    private void updateLayoutSize(boolean make) {
        if (sizeView == null) return;
        this.fullScale = sizeView.getFullScale();
        int h = 114;
        if (make) {
            int containerWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 10f);
            if (topBarLayout.getVisibility() != View.VISIBLE) {
                h = 64;
            }
            if (adBannerLayout.getVisibility() == View.VISIBLE) {
                h += 50;
            }
            h += 60;
            int containerHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.dip2px(this, h);
            // layoutHeight is the smaller of containerWidth * fullScale and containerHeight. For
            // example, on a 1080 x 2160 screen at density 3, with the top bar shown and no banner,
            // containerWidth is 1050 and containerHeight is 1638. A fullScale of 1.5 gives 1575,
            // so layoutHeight is 1575.
            int nh = (int) (containerWidth * fullScale);
            if (nh > containerHeight) {
                layoutHeight = containerHeight;
            } else {
                layoutHeight = nh;
            }

            // Portrait images fill the whole container, and the blend image is sized to
            // layoutHeight tall. Landscape images get a square view of containerWidth, with the
            // blend image height derived from fullScale.
            if (imageHeight > imageWidth) {
                findViewById(R.id.squareImageView).getLayoutParams().width = containerWidth;
                findViewById(R.id.squareImageView).getLayoutParams().height = containerHeight;
                findViewById(R.id.squareImageView).requestLayout();
                blendView.setImageSize((int) (layoutHeight / fullScale), layoutHeight);

            } else if (imageWidth > imageHeight) {
                findViewById(R.id.squareImageView).getLayoutParams().width = containerWidth;
                findViewById(R.id.squareImageView).getLayoutParams().height = containerWidth;
                findViewById(R.id.squareImageView).requestLayout();
                blendView.setImageSize(containerWidth, (int) (containerWidth / fullScale));

            } else if (imageHeight == imageWidth) {
                int setcontainerWidth = ScreenUtil.getScreenWidth(this);
                layoutHeight = containerHeight;
                findViewById(R.id.squareImageView).getLayoutParams().height = setcontainerWidth;
                findViewById(R.id.squareImageView).requestLayout();
                blendView.setImageSize((int) (layoutHeight / fullScale), layoutHeight);

            }
        } else {
            int containerWidth = ScreenUtil.getScreenWidth(this);
            if (topBarLayout.getVisibility() != View.VISIBLE) {
                h = 64;
            }
            if (adBannerLayout.getVisibility() == View.VISIBLE) {
                h += 50;
            }
            int containerHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.dip2px(this, h);
            layoutHeight = containerHeight;
            findViewById(R.id.squareImageView).getLayoutParams().height = containerWidth;
            findViewById(R.id.squareImageView).requestLayout();
        }
    }

    /**
     * Picking a resource background locks the background and clears the blur and mosaic states, so
     * switching back to either of them sets it up again.
     */
    private void setBackgroundResource(ResourceItem obj) {
        noBackground = false;
        blurApplied = false;
        mosaicMode = false;
        bgLocked = true;
        needsRefresh = true;
        if (sizeView != null) {
            sizeView.setSquareBackGround(obj);
        }
    }

    /**
     * Renders the composite at the source's longer side. For example, a 1200x1600 source requests
     * 1600.
     */
    private Bitmap captureBitmap() {
        int width = sourceBitmap.getWidth() > sourceBitmap.getHeight() ? sourceBitmap.getWidth() : sourceBitmap.getHeight();
        Bitmap backgroundBmp = sizeView.getResultBitmap(width);
        return backgroundBmp;
    }

    /**
     * Runs only when mosaic is not already active, so repeated taps keep the current mosaic. It
     * applies the one-time 0.98 scale and sets the mosaic background at level 4.
     */
    private void setMosaicMode() {
        if (!mosaicMode) {
            mosaicMode = true;
            blurApplied = false;
            bgLocked = false;
            filterApplied = false;
            modeIndex = 2;
            if (!defaultBgSet) {
                sizeView.setPictureScale(0.98f);
                defaultBgSet = true;
            }
            if (sizeView != null) {
                sizeView.setMosaicBackground(4);
            }
            needsRefresh = true;
        }
    }

    /**
     * Each call flips filterApplied and passes the progress to applyShadow, which divides it by 6.
     */
    private void setStrokeMode(int progress) {
        modeIndex = 1;
        needsRefresh = true;
        mosaicMode = false;
        bgLocked = false;
        filterApplied ^= true;
        strokeWidth = progress;
        applyShadow(true, strokeWidth);
    }

    private void clearShadow() {
        sizeView.setShadow(0);
    }

    /**
     * The one-time setup runs only when the blur is not already active. Every call then maps
     * progress to a fraction, so 35 becomes 0.35.
     */
    private void setBlurLevel(int progress) {
        if (!blurApplied) {
            blurApplied = true;
            mosaicMode = false;
            bgLocked = false;
            if (!defaultBgSet) {
                sizeView.setPictureScale(0.98f);
                defaultBgSet = true;
            }
            strawMode = false;
        }
        needsRefresh = true;
        float blurLevel = progress / 100.0f;
        if (sizeView != null) {
            sizeView.setBlurBackground(blurLevel);
        }
    }

    /**
     * Builds a ColorResource in the white colour from resources and sets it as the square
     * background.
     */
    private void setColorBackground() {
        ColorResource colorRes = new ColorResource();
        colorRes.setContext(this);
        colorRes.setColor(getResources().getColor(R.color.white));
        sizeView.setSquareBackGround(colorRes);
    }


    /**
     * Previews the filter at full strength (1.0). The result is confirmed or reverted by the
     * filter bar's onSure or onCancel.
     */
    private void setFilterEffect(InstaFilter filter) {
        sizeView.setFilterResource(filter, 1.0F, new LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFailure(String s) {

            }
        });
        needsRefresh = true;
    }

    /**
     * Requests the ad for the save unit and stores it as exitAdHandle. exitWithAd shows it when
     * leaving.
     */
    protected void loadBannerAd() {
        try {
            AdHelper.requestConfig(this, AdPopControl.saveAdUnitId
                    , new AdLoadListener() {
                        @Override
                        public void onAdRequested() {

                        }

                        @Override
                        public void onAdLoaded(AdHandle ad) {
                            exitAdHandle = ad;
                            exitAdLoaded = true;

                        }

                        @Override
                        public void onAdFailed(String code) {

                        }

                        @Override
                        public void onAdClosed(AdHandle ad) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When that ad has loaded, it is shown and the screen finishes. Otherwise the back-confirm
     * dialog decides.
     */
    private void exitWithAd() {
        if (exitAdLoaded && exitAdHandle != null) {
            AdHelper.showAd2(exitAdHandle);
            finish();
        } else {
            BackConfirmDialog.showBackConfirm(this);
        }
    }

    void loadBanner() {
        // nextInt(100) returns 0 to 99, and the banner is skipped when the draw exceeds the
        // configured rate. A rate of 30 lets 31 of 100 draws through, 0 through 30, and a rate of
        // 99 or more always passes.
        if (new Random().nextInt(100) > RateConfigStore.getInstance().getBannerRate(this)) {
            return;
        }

        if (!ActivityInitHelper.isAdEnabled(this))
            return;
        int index = AdConfig2.getInstance().getIndex(this, "banner");
        PicsjoinAdData.PicsjoinAdDataUnit dataUnit = AdDataManager.getInstance().getDataUnit("snapgridbanner");
        if (dataUnit == null)
            return;
        List<PicsjoinAd> picsjoinAds = dataUnit.getAdinfo();
        if (picsjoinAds == null || picsjoinAds.size() == 0)
            return;
        // The configured index wraps around the ad list, so index 7 with 3 ads picks entry 1. The
        // banner image is loaded by Glide into a new ImageView, which replaces anything already in
        // adBannerLayout.
        final PicsjoinAd ad = picsjoinAds.get(index % picsjoinAds.size());
        String resourceId = ad.getBannerImageUrl();
        final ImageView imageView = new ImageView(this);
        adBannerLayout.removeAllViews();
        adBannerLayout.addView(imageView);
        adBannerLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(resourceId).into(imageView);
        EventTracker.logEvent(this, "Banner", "show", "picsjonAd");
        EventTracker.logEvent(this, "Banner", ad.getAdTitle() + "_show", "picsjonAd");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && ad instanceof PicsjoinAd) {
                    AdClickHandler.handleClick(ad);
                    EventTracker.logEvent(SquareActivityNew.this, "Banner", "click", "picsjonAd");
                    EventTracker.logEvent(SquareActivityNew.this, "Banner", ad.getAdTitle() + "_click", "picsjonAd");
                }
            }
        });
    }

    /**
     * Orientation-corrected width and height from getImageSize. Both are -1 when the image could
     * not be found or measured.
     */
    public class ImageSize {
        int width;
        int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth2() {
            return this.width;
        }

        public int getHeight2() {
            return this.height;
        }
    }
}
