/*
 * Builds the collage editor's bottom button bar and sends each button to a tool. Most buttons hide
 * the open sub-toolbar and create a fresh SubToolbarBase panel in the template container. The
 * sticker button opens a picker whose bitmaps go into the TemplateView, the text button adds
 * default text through InstaTextView, and the snap button toggles a tag editor. Listeners read the
 * injected fields at click time, so the host calls the setters and then init() before the bar is
 * used. The snap tag flow shares the EditText, tag image, currentTag and tagEditor fields across
 * toggleTagEditor, commitTagText and onSnapClick, and back presses and activity results go to
 * whichever panel is held.
 */
package photoeditor.snapgrid.photocollage.activity.collage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirino.libbecommoncollage.widget.snap.BestDragSnapView;
import com.mirino.libbecommoncollage.widget.snap.BestKeyboardLayout;
import com.mirino.libbecommoncollage.widget.snap.BestSnapMainLayout;
import com.mirino.libbecommoncollage.widget.snap.SnapTagEditView;
import com.mirino.libbecommoncollage.widget.snap.SnapTagRes;
import com.mirino.libbecommoncollage.widget.snap.SnapTagResLoader;
import com.mirino.libbecommoncollage.widget.snap.SnapTagResManager;
import com.mirino.libbecommoncollage.widget.sticker.BestStickerBarView;
import com.mirino.libsticker.sticker.StickerNewBarView;

import java.util.List;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.PreferencesUtil;
import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;
import photoeditor.snapgrid.photocollage.activity.collage.widget.adjust.ViewTemplateAdjust;
import photoeditor.snapgrid.photocollage.activity.collage.widget.background.BackgroundBarView;
import photoeditor.snapgrid.photocollage.activity.collage.widget.blur.BlurBarView;
import photoeditor.snapgrid.photocollage.activity.collage.widget.filter.FilterSubToolbar;
import photoeditor.snapgrid.photocollage.activity.collage.widget.frame.FrameBarView;
import photoeditor.snapgrid.photocollage.activity.collage.widget.scale.ScaleBarView;

/**
 * Implements OnSnapListener so the drag snap view reports clicks on placed tags back to this bar;
 * setSnapViews registers it.
 */
public class BestViewTemplateBottomBar extends LinearLayout implements BestDragSnapView.OnSnapListener {


    /**
     * Range handed to every new ScaleBarView; both stay 0 unless setScaleRange is called first.
     */
    private int scaleMin;
    private int scaleMax;
    /**
     * Picker from the most recent sticker click, kept so onBackPressed and the load callbacks can
     * hide it.
     */
    private BestStickerBarView stickerBarView;
    private TemplateView templateView;
    /**
     * Every sub-toolbar panel is attached here at templateIndex; stickerContainer and stickerIndex
     * play the same role for the sticker picker.
     */
    private ViewGroup templateContainer;
    private ViewGroup stickerContainer;
    /**
     * Holds the tag editor while it is open; dismissToolbars removes it from here.
     */
    private ViewGroup snapContainer;
    private int templateIndex;
    private int stickerIndex;
    /**
     * Obtained in setSnapViews; requestTagInput uses it without a null check, so setSnapViews must
     * run before the tag editor asks for input.
     */
    private InputMethodManager imm;

    private Fragment fragment;
    /**
     * Tag style applied to the next committed snap; set by onTagSelected, resetTagEditText and
     * onSnapClick.
     */
    private SnapTagRes currentTag;
    private EditText et;
    private ImageView tagImageView;
    private BestDragSnapView bestDragSnapView;
    private FrameLayout promptContainer;
    private ImageView promptImageView;
    /**
     * Hint image decoded by showSnapPrompt and recycled when the user taps the hint away.
     */
    private Bitmap promptBitmap = null;
    /**
     * values().length is taken as the full button count for the width calculation, and each
     * constant needs a matching case in hideButton.
     */
    public enum BottomBarButton {
        ADJUST, BLUR, STICKER, SCALE, BG, FRAME, FILTER, SNAP, TEXT
    }

    public void setOnBottomBgItemClickListener(BackgroundClickListener listener) {
        bgItemClickListener = listener;
    }

    public interface BackgroundClickListener {
        void onBackgroundClicked();
    }

    private InstaTextView instaTextView;
    /**
     * Only one panel is held at a time; each button hides the shown one before replacing this
     * reference.
     */
    private SubToolbarBase currentToolbar;
    public ImageView imgAdjust;
    public ImageView imgBg;
    public ImageView imgFrame;
    public ImageView imgScale;
    public ImageView imgFilter;
    public ImageView imgBlur;
    public ImageView imgSticker;
    public ImageView imgSnap;
    public ImageView imgText;
    /**
     * Clickable containers for the buttons; the matching img fields are the icons whose selected
     * state resetButtonSelection clears.
     */
    private View adjustLayout;
    private LinearLayout buttonContainer;
    private BackgroundClickListener bgItemClickListener;
    private View bgLayout;
    private View frameLayout;
    private View filterLayout;
    private View scaleLayout;
    private View blurLayout;
    private View stickerLayout;
    private View snapLayout;
    private View textLayout;

    public BestViewTemplateBottomBar(Context context) {
        super(context);
    }

    public BestViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initBottomButtons() {
        buttonContainer = (LinearLayout) findViewById(R.id.bottom_button_fl);
        setBottomBarMinimumLength(BottomBarButton.values().length);
    }

    /**
     * Widths are compared in dp, and a button slot is a 5.5th of the screen. Example: a 360dp
     * screen gives (int)(360/5.5)=65 per slot. With 9 buttons, 585 exceeds 360, so the container
     * gets dip2px(585) and grows wider than the screen. With 4 buttons, 260 is smaller, so it just
     * fills the screen width in pixels.
     */
    private void setBottomBarMinimumLength(int buttonNum) {
        int width = ScreenUtil.getScreenWidthDp(getContext());
        int singleButtonWidth = (int) (width / 5.5F);
        int buttonMinWidth = buttonNum * singleButtonWidth;

        if (width > buttonMinWidth) {
            buttonContainer.setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
        } else {
            buttonContainer.setMinimumWidth(ScreenUtil.dip2px(getContext(), buttonMinWidth));
        }
    }

    /**
     * Inflates the layout into this view, so it must run before any method that touches the button
     * fields.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_collage_view_template_bottom_bar, this, true);
        adjustLayout = findViewById(R.id.ly_adjust);
        imgAdjust = (ImageView) findViewById(R.id.img_adjust);

        bgLayout = findViewById(R.id.ly_bg);
        imgBg = (ImageView) findViewById(R.id.img_bg);

        frameLayout = findViewById(R.id.ly_frame);
        imgFrame = (ImageView) findViewById(R.id.img_frame);

        filterLayout = findViewById(R.id.ly_filter);
        imgFilter = (ImageView) findViewById(R.id.img_filter);

        scaleLayout = findViewById(R.id.ly_scale);
        imgScale = (ImageView) findViewById(R.id.img_scale);

        blurLayout = findViewById(R.id.ly_blur);
        imgBlur = (ImageView) findViewById(R.id.img_blur);

        stickerLayout = findViewById(R.id.ly_sticker);
        imgSticker = (ImageView) findViewById(R.id.img_sticker);

        snapLayout = findViewById(R.id.ly_snap);
        imgSnap = (ImageView) findViewById(R.id.img_snap);

        textLayout = findViewById(R.id.ly_text);
        imgText = (ImageView) findViewById(R.id.img_text);

        // The text layer is linked to the template's face canvas only when both views were
        // injected before init; if either came later, no link is made.
        if (instaTextView != null && templateView != null) {
            instaTextView.getShowTextView().setStickerCanvasView(templateView.getSfcView_faces());
            templateView.setShowTextView(instaTextView.getShowTextView());
        }

        initListeners();
    }

    private void initListeners() {

        adjustLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the previous panel so only one sub-toolbar is visible; the same step
                // starts every panel button below.
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                // The value returned by show() becomes currentToolbar, so later back presses and
                // activity results reach this panel.
                currentToolbar = new ViewTemplateAdjust(getContext())
                        .setTemplate(templateView, null)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_adjust);
            }
        });

        stickerLayout.setOnClickListener(new StickerClickListener());

        scaleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                // Passes the range from setScaleRange; if it was never set, both bounds are 0.
                currentToolbar = new ScaleBarView(getContext()).setTemplate(templateView, scaleMin, scaleMax)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_scale);
            }
        });

        bgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                // The background panel reports a chosen background to the outer listener, and only
                // when one has been registered.
                BackgroundBarView backgroundBart = new BackgroundBarView(getContext());
                backgroundBart.setOnBgClickListener(new BackgroundBarView.OnBgClickListener() {
                    @Override
                    public void onBackgroundChosen() {
                        if (bgItemClickListener != null)
                            bgItemClickListener.onBackgroundClicked();
                    }
                });
                currentToolbar = backgroundBart.setFragment(fragment)
                        .setTemplateView(templateView)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_bg);
            }
        });

        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                currentToolbar = new FrameBarView(getContext()).setTemplateView(templateView)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_border);
            }
        });

        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                currentToolbar = new FilterSubToolbar(getContext()).setTarget(templateView)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_filter);
            }
        });

        blurLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentToolbar != null && currentToolbar.isShown())
                    currentToolbar.hide();

                // The blur panel also needs the host fragment, which setFragment must supply.
                currentToolbar = new BlurBarView(getContext())
                        .setTemplateView(templateView)
                        .setFragment(fragment)
                        .attachToContainer(templateContainer, templateIndex)
                        .setBottomBar(BestViewTemplateBottomBar.this)
                        .show();
                currentToolbar.setBottomBarTitle(R.string.collage_blur);
            }
        });

        snapLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false makes toggleTagEditor reset the edit text to the default tag when
                // it opens; if the editor is already open, it closes instead.
                toggleTagEditor(false);
            }
        });

        textLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses instaTextView directly, so setInstaTextView must have been called before
                // this button is pressed.
                instaTextView.addDefaultText();
            }
        });
    }

    /**
     * Builds a new picker on each click with the application context, and tells it how many
     * stickers the template already holds.
     */
    private class StickerClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            stickerBarView = new BestStickerBarView(getContext().getApplicationContext());
            stickerBarView.setCurStickerCount(templateView.getStickerCount());
            stickerBarView.setOnStickerNewChooseListener(new StickerNewBarView.OnStickerNewChooseListener() {
                @Override
                public void onClose() {
                    stickerBarView.hide();
                }

                @Override
                public void onStickersChosen(List<ResourceItem> resources) {
                    // An empty selection only closes the picker, because loadResources loops over
                    // nothing.
                    if (resources.size() == 0) {
                        stickerBarView.hide();
                    }
                    loadResources(resources);
                }

            });
            stickerBarView.show(stickerContainer, stickerIndex);
        }
    }

    private void resetButtonSelection() {
        imgAdjust.setSelected(false);
        imgBg.setSelected(false);
        imgFrame.setSelected(false);
        imgSticker.setSelected(false);
        imgFilter.setSelected(false);
        imgScale.setSelected(false);
        imgBlur.setSelected(false);
        imgSnap.setSelected(false);
        imgText.setSelected(false);
    }

    public BestViewTemplateBottomBar init() {
        // Built already: onStart runs again after the gallery.
        if (adjustLayout != null) {
            return this;
        }
        initView();
        initBottomButtons();
        return this;
    }

    public BestViewTemplateBottomBar setTemplateView(TemplateView templateView) {
        this.templateView = templateView;
        return this;
    }

    public BestViewTemplateBottomBar setToolbarContainer(ViewGroup container, int imageIndex) {
        this.templateContainer = container;
        this.templateIndex = imageIndex;
        return this;
    }

    public BestViewTemplateBottomBar setStickerContainer(ViewGroup container, int imageIndex) {
        this.stickerContainer = container;
        this.stickerIndex = imageIndex;
        return this;
    }


    public BestViewTemplateBottomBar setSnapContainer(ViewGroup snapContainer) {
        this.snapContainer = snapContainer;
        return this;
    }

    public void release() {
        templateView = null;
        templateContainer = null;
    }

    /**
     * Each item is cast to ResourceBitmap and loaded asynchronously. multi is true for every item
     * when more than one was chosen: picking 3 passes true to addSticker three times, while
     * picking 1 passes false.
     */
    private void loadResources(List<ResourceItem> resources) {
        List<ResourceItem> sel_res = resources;
        int size = sel_res.size();
        for (ResourceItem item : sel_res) {
            final ResourceBitmap ri = (ResourceBitmap) item;
            final boolean multi = size > 1;
            ri.loadImageBitmap(getContext(), new ResourceBitmap.LoadCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    templateView.addSticker(bitmap, multi);
                    // Each successful load hides the picker, so it closes once the first bitmap
                    // arrives.
                    stickerBarView.hide();
                }

                @Override
                public void onLoadFailed() {
                    // A failed item shows a toast, and the other items still load.
                    Toast.makeText(getContext(), "Resource Load faile !", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public BestViewTemplateBottomBar setScaleRange(int min, int max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    public BestViewTemplateBottomBar setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Non-null exactly while the editor sits in snapContainer; toggleTagEditor creates and adds
     * it, and dismissToolbars removes it and clears this field.
     */
    private SnapTagEditView tagEditor;

    /**
     * Every step is guarded, so it can be called when nothing is open; when tagEditor is set,
     * snapContainer must be set too.
     */
    public void dismissToolbars() {
        resetButtonSelection();
        if (currentToolbar != null && currentToolbar.isShown())
            currentToolbar.hide();
        if (tagEditor != null) {
            snapContainer.removeView(tagEditor);
            tagEditor.hide();
            tagEditor = null;
        }
    }

    /**
     * Acts as a toggle, with the null check on tagEditor deciding whether to open or close. Before
     * opening, it dismisses any panel, and the new editor shares this bar's EditText and input
     * manager.
     */
    public void toggleTagEditor(boolean firsttime) {
        if (tagEditor != null) {
            dismissToolbars();
        } else {
            dismissToolbars();
            tagEditor = new SnapTagEditView(getContext(), et, imm);
            // firsttime true comes from editSelectedTag, so text loaded from a clicked snap is
            // kept; false resets to the default tag.
            if (!firsttime)
                resetTagEditText();
            tagEditor.setOnTagNewListenerListener(new SnapTagEditView.OnTagNewListener() {
                @Override
                public void onEditText() {
                    // Shows the field without clearing it, so text already typed remains.
                    showTagEditText(false);
                }

                // The order matters. The editor hides first, then the typed text becomes a snap,
                // then the one-time hint may appear, and finally dismissToolbars removes the
                // editor and clears tagEditor.
                @Override
                public void onEditDone() {
                    tagEditor.hide();
                    commitTagText();
                    showSnapPrompt();

                    dismissToolbars();
                }

                @Override
                public void onTagSelected(ResourceItem ri) {
                    if (ri instanceof SnapTagRes) {
                        currentTag = (SnapTagRes) ri;
                        //切换到 文本
                        if (ri.getName().compareTo("framenone") == 0) {
                            recycleImageView(tagImageView);
                            et.setBackgroundColor(Color.parseColor("#88000000"));
                            setEditTagTextMagin(0);
                            setEditTagImageViewHeight(ScreenUtil.dip2px(getContext(), 30.0F));
                        } else {
                            // Other tags are loaded so their bitmap and dimensions are available.
                            currentTag = SnapTagResLoader.load(currentTag, getContext());
                            final Bitmap bitmap = currentTag.getTagBitmap();
                            // A missing or recycled bitmap leaves the previous look on screen,
                            // even though currentTag has already changed.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                recycleImageView(tagImageView);
                                et.setBackgroundColor(Color.TRANSPARENT);
                                tagImageView.setImageBitmap(bitmap);
                                // Tag dimensions are scaled to the screen width. Example: with a
                                // 1080px screen, tag width 540, textTop 100 and tag height 270,
                                // text_top is 1080*100/540=200px and the image height is
                                // 1080*270/540=540px.
                                int text_top = (int) (ScreenUtil.getScreenWidth(getContext()) * currentTag.getTextTop() * 1.0f / currentTag.getTagWidth());
                                setEditTagTextMagin(text_top);
                                int imageHeight = (int) (ScreenUtil.getScreenWidth(getContext()) * currentTag.getTagHeight() * 1.0f / currentTag.getTagWidth());
                                setEditTagImageViewHeight(imageHeight);
                            }

                        }
                    }
                }
            });
            // The editor is added to snapContainer, which setSnapContainer must have supplied.
            snapContainer.addView(tagEditor);
            tagEditor.show();

        }
    }


    /**
     * Wires the shared snap views and must run before any tag feature is used. It forwards
     * keyboard resizes to the open editor and registers this bar for snap clicks. It also makes
     * the Done action and the back key both commit the text and close everything.
     */
    public void setSnapViews(FrameLayout proptContainer, BestKeyboardLayout root,
                  BestDragSnapView bestDragSnapView1, EditText et1, ImageView tagImageView1, ImageView promptImageView1) {
        promptContainer = proptContainer;
        bestDragSnapView = bestDragSnapView1;
        et = et1;
        tagImageView = tagImageView1;
        promptImageView = promptImageView1;
        root.setOnSizeChangedListener(new BestKeyboardLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(boolean isOpen, int oldHeight, int newHeight, int diffHeight) {
                if (tagEditor != null) {
                    tagEditor.onKeyboardSizeChanged(oldHeight, newHeight, diffHeight);
                }
            }
        });

        bestDragSnapView1.setOnSnapListener(BestViewTemplateBottomBar.this);
        et1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (tagEditor != null) {
                        tagEditor.hide();
                    }
                    commitTagText();
                    dismissToolbars();
                }
                // Returns true for every action, so the EditText consumes all of them, not only
                // Done.
                return true;
            }
        });
        et1.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed here; other keys pass through to the EditText.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (tagEditor != null) {
                        tagEditor.hide();
                    }
                    commitTagText();
                    dismissToolbars();
                    return true;
                }
                return false;
            }

        });
        imm = (InputMethodManager) et1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Restores the default state: empty text, tinted background, the tag resource at index 0, no
     * image, margin 0 and a 30dp image height.
     */
    public void resetTagEditText() {
        et.setText("");
        et.setBackgroundColor(Color.parseColor("#88000000"));
        currentTag = SnapTagResLoader.load(SnapTagResManager.getInstance(getContext().getApplicationContext()).getRes(0), getContext());
        recycleImageView(tagImageView);
        setEditTagTextMagin(0);
        setEditTagImageViewHeight(ScreenUtil.dip2px(getContext(), 30.0F));
    }

    /**
     * Clears the image from the view before recycling its bitmap, so the view never draws a
     * recycled bitmap. It assumes the drawable is a BitmapDrawable.
     */
    private void recycleImageView(ImageView tagImageView) {
        if (tagImageView != null) {
            Drawable draw = tagImageView.getDrawable();
            tagImageView.setImageBitmap(null);
            if (draw != null) {
                BitmapDrawable drawable = (BitmapDrawable) draw;
                drawable.setCallback(null);
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * The top margin is a fixed 100dp plus the tag's text offset in pixels. Example: at density 2
     * with text_top 200, the margin is 200+200=400px. The EditText must sit in a RelativeLayout.
     */
    public void setEditTagTextMagin(int text_top) {
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) et.getLayoutParams();
        layoutparams.topMargin = ScreenUtil.dip2px(getContext(), 100.0F) + text_top;
        et.setLayoutParams(layoutparams);
    }

    /**
     * Despite the parameter name, the value is the image height in pixels.
     */
    public void setEditTagImageViewHeight(int text_top) {
        RelativeLayout.LayoutParams layoutparams2 = (RelativeLayout.LayoutParams) tagImageView.getLayoutParams();
        layoutparams2.height = text_top;
        tagImageView.setLayoutParams(layoutparams2);
    }

    public void showTagEditText(boolean firstime) {
        et.setVisibility(VISIBLE);
        tagImageView.setVisibility(VISIBLE);
        requestTagInput(firstime);
    }

    /**
     * Focusability is switched back on here because commitTagText turns it off; firsttime also
     * clears any old text.
     */
    public void requestTagInput(boolean firsttime) {
        if (firsttime)
            et.setText("");
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        imm.showSoftInput(et, 0);
    }

    /**
     * Empty text adds no snap, but the field, the tag image and the keyboard are hidden in every
     * case.
     */
    public void commitTagText() {
        if (et.getText().toString() != null && !et.getText().toString().equals("")) {
            bestDragSnapView.addSnap(et.getText(), currentTag);
        }
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.setVisibility(INVISIBLE);
        tagImageView.setVisibility(INVISIBLE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
        }
    }

    public int getDragSnapViewCount() {
        return bestDragSnapView.getChildCount();
    }

    /**
     * When selectSnap accepts the snap, its text, margin, image height, background color and tag
     * image are copied into the editor, so re-editing starts from the snap's current look.
     */
    @Override
    public void onSnapClick(BestSnapMainLayout main) {
        boolean touchView = bestDragSnapView.selectSnap(main);
        if (touchView) {
            et.setText("");
            et.setText(main.tagTextView.getText());
            // Puts the cursor after the loaded text.
            et.setSelection(et.length());
            setEditTagTextMagin(main.textTopMargin);
            setEditTagImageViewHeight(main.imageHeight);
            et.setBackgroundColor(main.bgColor);
            // Without a tag image, tagImageView is cleared.
            if (main.hasTagImage && main.tagRes != null) {
                Bitmap bitmap = main.tagRes.getTagBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    tagImageView.setImageBitmap(bitmap);
                } else {
                    tagImageView.setImageBitmap(null);
                }
            } else {
                tagImageView.setImageBitmap(null);
            }
            currentTag = main.tagRes;
        }

        // When the snap may be edited, the field is shown and the editor opens with firsttime
        // true, so the loaded text is not reset.
        if (bestDragSnapView.canEditSnap(main)) {
            et.setVisibility(VISIBLE);
            tagImageView.setVisibility(VISIBLE);
            editSelectedTag();
        }
    }

    public void editSelectedTag() {
        toggleTagEditor(true);
    }

    // Shows the snap hint image once; the flag is stored in preferences.
    private void showSnapPrompt() {
        if (!isSnapPromptShown()) {
            // Tapping the hint removes it from its container and recycles the decoded bitmap.
            promptImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptContainer.removeView(promptImageView);
                    if (promptImageView != null) {
                        promptImageView.setImageBitmap(null);
                        promptImageView.setVisibility(INVISIBLE);
                    }
                    if (promptBitmap != null && !promptBitmap.isRecycled()) {
                        promptBitmap.recycle();
                    }
                    promptBitmap = null;
                }
            });
            promptImageView.setVisibility(VISIBLE);
            // Decodes the asset each time the hint is shown; a failed decode leaves the view
            // empty.
            promptBitmap = BitmapDecoder.decodeAsset(getResources(), "snap_prompt.png");
            if (promptBitmap != null && !promptBitmap.isRecycled()) {
                promptImageView.setImageBitmap(promptBitmap);
            } else {
                promptImageView.setImageBitmap(null);
            }

            // Setting the flag right away keeps the hint from appearing after later edits.
            markSnapPromptShown();
        }
    }

    /**
     * A missing flag counts as not shown; only the stored value "1" counts as shown.
     */
    public boolean isSnapPromptShown() {
        String key = "bestsquare_popup_snap_flag";
        String value = "snap_popup_flag";
        String flag = PreferencesUtil.get(getContext(), key, value);
        if (flag == null) {
            return false;
        }
        return (flag.compareTo("1") == 0) ? true : false;
    }

    public void markSnapPromptShown() {
        PreferencesUtil.put(getContext(), "bestsquare_popup_snap_flag", "snap_popup_flag", "1");
    }

    /**
     * Hides each listed button and sizes the bar for the rest. Example: hiding 2 of the 9 leaves 7
     * slots. A button listed twice is subtracted twice.
     */
    public void setFunctionsNone(BottomBarButton[] buttons) {
        for (BottomBarButton button : buttons) {
            hideButton(button);
        }

        setBottomBarMinimumLength(BottomBarButton.values().length - buttons.length);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no room in the bar.
     */
    private void hideButton(BottomBarButton button) {
        switch (button) {
            case ADJUST:
                adjustLayout.setVisibility(GONE);
                break;
            case BG:
                bgLayout.setVisibility(GONE);
                break;
            case FRAME:
                frameLayout.setVisibility(GONE);
                break;
            case STICKER:
                stickerLayout.setVisibility(GONE);
                break;
            case FILTER:
                filterLayout.setVisibility(GONE);
                break;
            case SCALE:
                scaleLayout.setVisibility(GONE);
                break;
            case BLUR:
                blurLayout.setVisibility(GONE);
                break;
            case SNAP:
                snapLayout.setVisibility(GONE);
                break;
            case TEXT:
                textLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Checked in priority order: the text layer first, then the sticker picker, then the held
     * panel's own answer. It returns true when one of them consumed the press.
     */
    public boolean onBackPressed() {
        if (instaTextView != null && instaTextView.handleBackKey()) {
            return true;
        }

        if (stickerBarView != null && stickerBarView.isShown()) {
            stickerBarView.hide();
            return true;
        }

        if (currentToolbar != null)
            return currentToolbar.hideIfShown();

        return false;
    }

    /**
     * Applies the same flag to every button container, so init must have run first.
     */
    @Override
    public void setClickable(boolean enabled) {
        super.setClickable(enabled);
        adjustLayout.setClickable(enabled);
        bgLayout.setClickable(enabled);
        blurLayout.setClickable(enabled);
        filterLayout.setClickable(enabled);
        frameLayout.setClickable(enabled);
        scaleLayout.setClickable(enabled);
        snapLayout.setClickable(enabled);
        stickerLayout.setClickable(enabled);
        textLayout.setClickable(enabled);
    }

    /**
     * Forwards results to the held panel even if it is hidden, so a panel that launched another
     * activity gets its answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != currentToolbar) {
            currentToolbar.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must be set before init so initView can link the text layer to the template.
     */
    public BestViewTemplateBottomBar setInstaTextView(InstaTextView itview) {
        this.instaTextView = itview;
        return this;
    }

    /**
     * Required by OnSnapListener; removing a snap changes no state in this bar.
     */
    @Override
    public void onSnapRemoved() {

    }
}
