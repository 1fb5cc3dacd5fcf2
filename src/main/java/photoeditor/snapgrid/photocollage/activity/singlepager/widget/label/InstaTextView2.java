/*
 * Hosts text stickers: it inflates a layout holding a sticker surface and, on demand, stacks a
 * full-size text editor and a pair of label views over it, removing them when editing ends. New
 * text starts at addDefaultText or addText, which build the editor and post work to show it.
 * finishEditText then passes the item to applyTextSticker, which adds or refreshes stickers on the
 * surface and drops the editor, while cancelEditText only refreshes. addTextFlag is the state
 * these paths share: addText sets it and editText's posted task clears it. Registered callbacks
 * hear when editing starts, finishes or is cancelled.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.widget.label.ISShowTextStickerView;

import java.util.List;

import org.win.instatextview.edit.EditTextView;
import org.win.instatextview.labelview.EditLabelView;
import org.win.instatextview.labelview.ListLabelView;
import org.win.instatextview.textview.InstaTextView;
import org.win.instatextview.textview.ShowTextStickerView;

import photoeditor.snapgrid.photocollage.R;

public class InstaTextView2 extends InstaTextView {

    private FrameLayout rootLayout;

    protected ISShowTextStickerView showTextSticker;
    protected EditLabelView editLabelView;
    protected ListLabelView listLabelView;
    protected Handler handler = new Handler();
    private EditTextView editTextView;
    private FinishEditTextCallback finishEditTextCall;
    private FinishEditLabelCallback finishEditLabelCall;
    private View.OnClickListener addTextListener;
    private OnDoubleClickListener doubleClickListener;

    public static void setTfList(List<Typeface> tfList) {
        InstaTextView2.tfList = tfList;
    }

    /**
     * Static, so a list set here is shared by every instance of this class.
     */
    private static List<Typeface> tfList;

    public void setAddTextFlag(boolean addTextFlag) {
        this.addTextFlag = addTextFlag;
    }

    /**
     * Set by addText and cleared by editText's posted task. applyTextSticker reads it to decide
     * whether the finished item is new.
     */
    private boolean addTextFlag = false;

    public InstaTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root takes its size from addView below, where a
        // FrameLayout's default is match-parent on both axes.
        rootLayout = (FrameLayout) inflater.inflate(R.layout.insta_text_view,
                null);
        // The view with this id must be an ISShowTextStickerView, or the cast fails.
        showTextSticker = (ISShowTextStickerView) rootLayout.findViewById(R.id.show_text_view);
        showTextSticker.setInstaTextView(this);
        addView(rootLayout);
    }

    @Override
    public void initEditTextView() {
        // Each call creates and adds a fresh editor, so callers check editTextView for null first.
        // Added last, it stacks above the sticker surface.
        editTextView = new EditTextView(getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT
        );
        editTextView.setLayoutParams(layoutParams);
        rootLayout.addView(editTextView);
        editTextView.setInstaTextView(this);
    }

    @Override
    public void removeEditTextView() {
        if (editTextView != null) {
            rootLayout.removeView(editTextView);
            editTextView = null;
        }
    }

    @Override
    public void initEditor() {
        // Builds both label views and wires them to each other and to the surface. The list view
        // is added after the edit view, so it lies on top, and it starts hidden.
        editLabelView = new EditLabelView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT
        );
        editLabelView.setLayoutParams(layoutParams);
        rootLayout.addView(editLabelView);
        editLabelView.setInstaTextView(this);
        editLabelView.setSurfaceView(showTextSticker);
        listLabelView = createListLabelView();
        layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT
        );
        listLabelView.setLayoutParams(layoutParams);
        rootLayout.addView(listLabelView);
        listLabelView.setVisibility(View.INVISIBLE);
        listLabelView.setInstaTextView(this);
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setListLabelView(listLabelView);
        listLabelView.setShowTextStickerView(showTextSticker);

    }

    @Override
    public void removeLabelEditor() {
        // Children are cleared before each view is detached, and the fields are nulled so that
        // editLabel() rebuilds both next time.
        if (editLabelView != null) {
            editLabelView.removeAllViews();
            rootLayout.removeView(editLabelView);
            editLabelView = null;
        }
        if (listLabelView != null) {
            listLabelView.removeAllViews();
            rootLayout.removeView(listLabelView);
            listLabelView = null;
        }
    }

    @Override
    public ListLabelView createListLabelView() {
        return new ListLabelView(getContext());
    }

    @Override
    public Bitmap getResultBitmap() {
        return showTextSticker.getResultBitmap();
    }

    @Override
    public void setShowSize(RectF rect) {
        // setShowSize and setTextSize both forward the same rect to the surface's setShowRect.
        showTextSticker.setShowRect(rect);
    }

    @Override
    public void setTextSize(RectF rect) {
        showTextSticker.setShowRect(rect);
    }

    @Override
    public void addDefaultText() {
        final org.win.lib.text.TextItem title = new org.win.lib.text.TextItem(getContext(), "");
        // Expects the typeface list to hold at least one entry. The new item starts with empty
        // text and the first typeface.
        title.setTypeface(InstaTextView.getTfList().get(0));
        title.setTypefaceIndex(0);
        title.setTextGravity(33);

        addText(title);
    }

    @Override
    protected void addText(final org.win.lib.text.TextItem title) {
        // The two posted runnables run in order on this thread's looper after this call returns.
        // They re-check editTextView because removeEditTextView() may remove it first, and any
        // exception inside them is swallowed.
        if (editTextView == null) {
            initEditTextView();
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (editTextView != null) {
                    try {
                        showTextSticker.setSurfaceVisibility(View.INVISIBLE);
                        editTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (editTextView != null) {
                    try {
                        if (finishEditTextCall != null) finishEditTextCall.onTextFinished();
                        editTextView.setTextItem(title);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Set at once, before either posted task runs, so a finish that comes in between still
        // treats the item as new.
        addTextFlag = true;
    }

    @Override
    public void editText(final org.win.lib.text.TextItem title) {
        // Unlike addText, here the start callback fires synchronously and the editor becomes
        // visible at once; only setting the item waits for the looper.
        if (finishEditTextCall != null) finishEditTextCall.onTextFinished();
        if (editTextView == null) {
            initEditTextView();
        }

        editTextView.setVisibility(View.VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                editTextView.setTextItem(title);
                // Clearing the flag marks the item as existing, so applyTextSticker refreshes it
                // instead of adding it a second time.
                addTextFlag = false;
            }
        });

    }

    @Override
    public void editLabel(org.win.lib.text.TextItem title) {
        if (finishEditLabelCall != null) finishEditLabelCall.onLabelFinished();
        // Rebuilds both label views if either is missing, since removeLabelEditor nulls both.
        if (listLabelView == null || editLabelView == null) {
            initEditor();
        }
        editLabelView.editLabel(title);
        editLabelView.setAddFlag(false);

    }

    @Override
    public void finishEditText(org.win.lib.text.TextItem title) {
        // Requires an open editor, because editTextView is used without a null check. The
        // onTextEdited callback comes after applyTextSticker has removed the editor.
        editTextView.setVisibility(View.INVISIBLE);
        applyTextSticker(title);
        if (finishEditTextCall != null) finishEditTextCall.onTextEdited(title);

    }

    /**
     * A true addTextFlag adds the title as a new sticker, otherwise refreshTexts() is called
     * without it. The editor is removed in both cases.
     */
    public void applyTextSticker(org.win.lib.text.TextItem title) {
        if (addTextFlag) showTextSticker.addText(title);
        else showTextSticker.refreshTexts();
        removeEditTextView();
    }

    @Override
    public View.OnClickListener getAddTextListener() {
        return addTextListener;
    }

    @Override
    public void cancelEditText() {
        // Same precondition as finishEditText. Stickers are only refreshed, so an item begun by
        // addText is not added to the surface.
        editTextView.setVisibility(View.INVISIBLE);
        showTextSticker.refreshTexts();
        removeEditTextView();
        if (finishEditTextCall != null) finishEditTextCall.onTextCancelled();
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    @Override
    public boolean handleBackKey() {
        // Closes whichever overlays are visible and reports whether any was; both editors are
        // removed in every case. For example, with only the text editor showing, it is hidden,
        // result becomes true and the sticker surface is shown again. With nothing visible, it
        // returns false and leaves the surface as it is.
        boolean result = false;
        if (listLabelView != null && listLabelView.getVisibility() == View.VISIBLE) {
            listLabelView.setVisibility(View.INVISIBLE);
            result = true;
        }
        if (editLabelView != null && editLabelView.getVisibility() == View.VISIBLE) {
            editLabelView.setVisibility(View.INVISIBLE);
            result = true;
        }
        if (editTextView != null && editTextView.getVisibility() == View.VISIBLE) {
            editTextView.setVisibility(View.INVISIBLE);
            result = true;
        }
        removeEditTextView();
        removeLabelEditor();
        if (result && showTextSticker != null) showTextSticker.setSurfaceVisibility(View.VISIBLE);
        return result;
    }

    @Override
    public void setOnDoubleClickListener(OnDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public ShowTextStickerView getShowTextView() {
        return showTextSticker;
    }

    @Override
    public void onTextEditCancelled() {
        // Only notifies the callback; the editor stays in place.
        if (finishEditTextCall != null) finishEditTextCall.onTextCancelled();
    }

    public interface FinishEditTextCallback {
        public void onTextFinished();

        public void onTextEdited(org.win.lib.text.TextItem title);

        public void onTextCancelled();
    }

    public void setFinishEditTextCall(FinishEditTextCallback finishEditTextCall) {
        this.finishEditTextCall = finishEditTextCall;
    }

    public interface FinishEditLabelCallback {
        public void onLabelFinished();

        public void onLabelCancelled();
    }

    @Override
    public void onLabelListClosed() {
        // Closing the label list is reported to the callback as a label cancel.
        if (finishEditLabelCall != null) finishEditLabelCall.onLabelCancelled();
    }

    public void setFinishEditLabelCall(FinishEditLabelCallback finishEditLabelCall) {
        this.finishEditLabelCall = finishEditLabelCall;
    }

}
