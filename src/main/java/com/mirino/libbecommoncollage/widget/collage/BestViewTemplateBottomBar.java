/*
 * Bottom toolbar of the collage editor that also hosts the snap-tag editor, where the user picks a
 * tag frame and types text that becomes a draggable snap in BestDragSnapView. showTagEditor
 * toggles a SnapTagEditView inside the container; choosing a tag resizes the shared EditText and
 * tag image to the tag's proportions, and finishing commits the text as a snap, hides the keyboard
 * and may show a one-time tip. Tapping an existing snap copies its text, layout and image into the
 * same inputs before reopening the editor. setFunctionsNone hides unwanted tool entries and
 * recomputes the bar's minimum width from how many remain.
 */
package com.mirino.libbecommoncollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirino.libbecommoncollage.widget.SubToolbarBase;
import com.mirino.libbecommoncollage.widget.snap.BestDragSnapView;
import com.mirino.libbecommoncollage.widget.snap.BestSnapMainLayout;
import com.mirino.libbecommoncollage.widget.snap.SnapTagRes;
import com.mirino.libbecommoncollage.widget.snap.SnapTagResLoader;
import com.mirino.libbecommoncollage.widget.snap.SnapTagResManager;
import com.mirino.libbecommoncollage.widget.snap.SnapTagEditView;

import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.resource.ResourceItem;
import org.win.lib.util.PreferencesUtil;
import org.win.lib.util.ScreenUtil;

public class BestViewTemplateBottomBar extends LinearLayout implements BestDragSnapView.OnSnapListener {
    /**
     * setFunctionsNone uses the number of constants, nine, to work out how many entries stay
     * visible.
     */
    public enum ToolType {
        ADJUST, BLUR, STICKER, SCALE, BG, FRAME, FILTER, SNAP, TEXT
    }

    public ImageView iconBlur;
    public ImageView iconSticker;
    public ImageView iconScale;
    public ImageView iconBg;
    public ImageView iconFrame;
    public ImageView iconFilter;
    public ImageView iconAdjust;
    public ImageView iconSnap;
    public ImageView iconText;

    private View adjustView;
    private View bgView;
    private View frameView;
    private View filterView;
    private View scaleView;
    private View blurView;
    private View stickerView;
    private View snapView;
    private View textView;

    private ViewGroup container;
    private SubToolbarBase subToolbar;

    private LinearLayout bottomLayout;

    private SnapTagEditView tagEditor;

    private BestDragSnapView dragSnapView;

    private EditText tagEditText;
    private InputMethodManager inputMethodManager;
    private ImageView tagImageView;
    private ImageView tipImage;
    private FrameLayout tipContainer;
    private SnapTagRes currentTag;

    /**
     * Decoded tip image, kept so the tip's click handler can recycle it; null when no tip is
     * shown.
     */
    private Bitmap tipBitmap = null;

    public BestViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives each visible button about a 5.5th of the screen width in dp; if they fit, the bar is
     * at least screen wide, otherwise it widens beyond the screen.
     */
    private void setBottomBarMinimumLength(int btnCount) {
        int density = ScreenUtil.getScreenWidthDp(getContext());
        // The int cast applies before multiplying: on a 360dp screen 360/5.5 = 65.45 becomes 65,
        // so 9 buttons need 585dp and the bar gets 585dp in pixels, while 5 need 325dp and the bar
        // gets the screen width.
        int width = (int)((float)density/5.5f)*btnCount;
        if (density > width) {
            bottomLayout.setMinimumWidth(ScreenUtil.getScreenWidth(getContext()));
        } else {
            bottomLayout.setMinimumWidth(ScreenUtil.dip2px(getContext(), width));
        }

    }

    private void clearSelections() {
        iconAdjust.setSelected(false);
        iconBlur.setSelected(false);
        iconSticker.setSelected(false);
        iconFilter.setSelected(false);
        iconScale.setSelected(false);
        iconBg.setSelected(false);
        iconFrame.setSelected(false);
        iconSnap.setSelected(false);
        iconText.setSelected(false);
    }

    /**
     * Also deselects every tool icon and closes any open sub-toolbar, so it serves as the reset
     * before the editor opens.
     */
    public void dismissTagEditor() {
        clearSelections();
        if (subToolbar != null && subToolbar.isShown()) {
            subToolbar.closeToolbar();
        }
        if (tagEditor != null) {
            container.removeView(tagEditor);
            tagEditor.hide();
            tagEditor = null;
        }
    }

    public void showTagEditor(boolean isEditing) {
        // Acts as a toggle: a call while the editor is open closes it instead of reopening.
        if (tagEditor != null) {
            dismissTagEditor();
            return;
        }

        dismissTagEditor();

        tagEditor = new SnapTagEditView(getContext(), tagEditText, inputMethodManager);
        // A new tag starts from empty text and the first tag resource; when editing an existing
        // snap the inputs already hold its values and are kept.
        if (isEditing == false) {
            resetTagInput();
        }
        tagEditor.setOnTagNewListenerListener(new SnapTagEditView.OnTagNewListener() {
            @Override
            public void onEditText() {
                showTagInput(false);
            }

            @Override
            public void onEditDone() {
                // The text is committed as a snap while the EditText still holds it, and only then
                // is the editor removed.
                tagEditor.hide();
                commitTagInput();
                showSnapPrompt();
                dismissTagEditor();
            }

            @Override
            public void onTagSelected(ResourceItem item) {
                if (item instanceof SnapTagRes) {
                    currentTag = (SnapTagRes) item;
                    // The tag named framenone has no image: the input gets a translucent dark
                    // background, no extra margin and a 30dp image area.
                    if(0 == item.getName().compareTo("framenone")) {
                        recycleImage(tagImageView);

                        tagEditText.setBackgroundColor(Color.parseColor("#88000000"));
                        setEditTagTextMagin(0);
                        setEditTagImageViewHeight(ScreenUtil.dip2px(getContext(), 30));
                    } else {
                        currentTag = SnapTagResLoader.load(currentTag, BestViewTemplateBottomBar.this.getContext());
                        Bitmap tagBitmap = currentTag.getTagBitmap();
                        if (tagBitmap != null && !tagBitmap.isRecycled()) {
                            // Frees the previously shown tag bitmap before the new one is set.
                            recycleImage(tagImageView);
                            tagEditText.setBackgroundColor(Color.TRANSPARENT);
                            tagImageView.setImageBitmap(tagBitmap);

                            int padding = currentTag.getTextTop();
                            // Tag metrics are in the tag image's own pixels and are scaled to
                            // screen width: with a 600px-wide tag, textTop 120 and a 1080px screen
                            // the text moves down 216px, and a tagHeight of 300 gives a 540px
                            // image area.
                            int top = (int)(ScreenUtil.getScreenWidth(getContext())*padding*1.0f/currentTag.getTagWidth());
                            setEditTagTextMagin(top);

                            int editHeight = (int) (currentTag.getTagHeight() * ScreenUtil.getScreenWidth(getContext()) * 1.0f / currentTag.getTagWidth());
                            setEditTagImageViewHeight(editHeight);
                        }
                    }
                }
            }
        });
        container.addView(tagEditor);
        tagEditor.show();
    }

    public void resetTagInput() {
        tagEditText.setText("");
        tagEditText.setBackgroundColor(Color.parseColor("#88000000"));
        // The first resource from the manager becomes the current tag.
        currentTag = SnapTagResManager.getInstance(getContext().getApplicationContext()).getRes(0);
        currentTag = SnapTagResLoader.load(currentTag, getContext());
        recycleImage(tagImageView);

        setEditTagTextMagin(0);
        setEditTagImageViewHeight(ScreenUtil.dip2px(getContext(), 30));
    }

    /**
     * The view is emptied before its old bitmap is recycled, so it never draws a recycled bitmap;
     * the drawable must be a BitmapDrawable or the cast throws.
     */
    private void recycleImage(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            imageView.setImageBitmap(null);
            if (drawable != null) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    public void setEditTagTextMagin(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagEditText.getLayoutParams();
        // The margin is a 100dp base converted to pixels plus top, which is already in pixels.
        layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 100) + top;
        tagEditText.setLayoutParams(layoutParams);
    }

    public void setEditTagImageViewHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagImageView.getLayoutParams();
        layoutParams.height = height;
        tagImageView.setLayoutParams(layoutParams);
    }

    public void showTagInput(boolean needClear) {
        tagEditText.setVisibility(View.VISIBLE);
        tagImageView.setVisibility(View.VISIBLE);
        // needClear true empties the text before focusing and opening the soft keyboard.
        focusTagInput(needClear);
    }

    public int getDragSnapViewCount(){
        return dragSnapView.getChildCount();
    }

    public void focusTagInput(boolean needClear) {
        if (needClear) {
            tagEditText.setText("");
        }
        tagEditText.setFocusable(true);
        tagEditText.setFocusableInTouchMode(true);
        tagEditText.requestFocus();
        inputMethodManager.showSoftInput(tagEditText, 0);
    }

    public void commitTagInput() {
        // Empty text adds no snap, but the input is still hidden and the keyboard closed below.
        if (tagEditText.getText().toString() == null || tagEditText.getText().toString().equals("")) {
        }else {
            dragSnapView.addSnap(tagEditText.getText(), currentTag);
        }
        tagEditText.setFocusable(false);
        tagEditText.setFocusableInTouchMode(false);
        tagEditText.setVisibility(View.INVISIBLE);
        tagImageView.setVisibility(View.INVISIBLE);

        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(tagEditText.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onSnapRemoved() {

    }

    @Override
    public void onSnapClick(BestSnapMainLayout base) {
        // selectSnap true means the tapped snap is now selected, so its text, margin, height,
        // colour and tag image are copied into the shared inputs and its tag becomes current.
        boolean dragSnapComplete = dragSnapView.selectSnap(base);
        if(dragSnapComplete){
            tagEditText.setText("");
            tagEditText.setText(base.tagTextView.getText());
            // Moving the selection to the length puts the cursor after the copied text.
            tagEditText.setSelection(tagEditText.length());

            setEditTagTextMagin(base.textTopMargin);
            setEditTagImageViewHeight(base.imageHeight);
            tagEditText.setBackgroundColor(base.bgColor);
            if (base.hasTagImage && base.tagRes != null) {
                Bitmap tagBitmap = base.tagRes.getTagBitmap();
                if (tagBitmap != null && !tagBitmap.isRecycled()) {
                    tagImageView.setImageBitmap(tagBitmap);
                } else {
                    tagImageView.setImageBitmap(null);
                }
            } else {
                tagImageView.setImageBitmap(null);
            }

            currentTag = base.tagRes;
        }

        // canEditSnap decides separately whether the editor opens; it opens in editing mode so the
        // copied values are not reset, though showTagEditor closes it instead if it is already
        // open.
        boolean addSnapComplete = dragSnapView.canEditSnap(base);
        if(addSnapComplete){
            tagEditText.setVisibility(View.VISIBLE);
            tagImageView.setVisibility(View.VISIBLE);
            this.openTagEditor();
        }
    }

    public void openTagEditor() {
        showTagEditor(true);
    }

    // shows the snap tip image only once, tracked by a stored flag
    private void showSnapPrompt() {
        if (isSnapPromptShown()) {
            return;
        }

        tipImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping removes the tip and recycles its bitmap; tipBitmap is then nulled so no
                // later check touches a recycled bitmap.
                tipContainer.removeView(tipImage);

                if (BestViewTemplateBottomBar.this.tipImage != null) {
                    BestViewTemplateBottomBar.this.tipImage.setImageBitmap(null);
                    BestViewTemplateBottomBar.this.tipImage.setVisibility(View.INVISIBLE);
                }

                if (tipBitmap != null && !tipBitmap.isRecycled()) {
                    tipBitmap.recycle();
                }
                tipBitmap = null;
            }
        });
        tipImage.setVisibility(View.VISIBLE);

         tipBitmap = BitmapDecoder.decodeAsset(getResources(), "snap_prompt.png");
         if(tipBitmap != null && !tipBitmap.isRecycled()) {
             tipImage.setImageBitmap(tipBitmap);
         }else{
             tipImage.setImageBitmap(null);
         }

        // Marked as soon as the tip is shown, so it does not return even if it is never tapped.
        markSnapPromptShown();
    }

    public boolean isSnapPromptShown() {
        String FLAG_NAME = "bestsquare_popup_snap_flag";
        String KEY = "snap_popup_flag";

        String value = PreferencesUtil.get(getContext(), FLAG_NAME, KEY);
        if (value == null) {
            return false;
        }
        // Only the stored string 1 counts as shown; a missing or different value means not yet.
        return value.compareTo("1") == 0;
    }

    public void markSnapPromptShown() {
        String FLAG_NAME = "bestsquare_popup_snap_flag";
        String KEY = "snap_popup_flag";
        String value = "1";
        PreferencesUtil.put(getContext(), FLAG_NAME, KEY, value);
    }

    public void setFunctionsNone(ToolType[] funcs) {
        for (ToolType type : funcs) {
            hideFunction(type);
        }
        // Visible count is the nine tools minus the hidden ones; a type listed twice is hidden
        // once but counted twice.
        setBottomBarMinimumLength(ToolType.values().length - funcs.length);
    }

    private void hideFunction(ToolType type) {
        // All nine constants have a case, so default is not reached; a null entry throws on the
        // switch.
        switch (type) {
            case ADJUST:
                adjustView.setVisibility(View.GONE);
                break;
            case BG:
                bgView.setVisibility(View.GONE);
                break;
            case FRAME:
                frameView.setVisibility(View.GONE);
                break;
            case STICKER:
                stickerView.setVisibility(View.GONE);
                break;
            case FILTER:
                filterView.setVisibility(View.GONE);
                break;
            case SCALE:
                scaleView.setVisibility(View.GONE);
                break;
            case BLUR:
                blurView.setVisibility(View.GONE);
                break;
            case SNAP:
                snapView.setVisibility(GONE);
                break;
            case TEXT:
                textView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Passes the flag to every tool entry, so disabling the bar also disables each button.
        super.setClickable(clickable);
        adjustView.setClickable(clickable);
        bgView.setClickable(clickable);
        blurView.setClickable(clickable);
        filterView.setClickable(clickable);
        frameView.setClickable(clickable);
        scaleView.setClickable(clickable);
        snapView.setClickable(clickable);
        stickerView.setClickable(clickable);
        textView.setClickable(clickable);
    }
}
