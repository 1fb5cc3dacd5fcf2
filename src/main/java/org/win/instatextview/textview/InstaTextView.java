package org.win.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.win.instatextview.edit.EditTextView;
import org.win.instatextview.labelview.EditLabelView;
import org.win.instatextview.labelview.ListLabelView;
import org.win.lib.text.TextItem;

import java.util.List;

import photoeditor.snapgrid.photocollage.R;

/**
 * The text layer of an editor. addDefaultText() opens the text editor over the picture; a finished
 * text becomes a sticker on the editor's sticker canvas through the ShowTextStickerView. Labels are
 * picked from the label list and typed in the label editor. Subclasses override the steps, some
 * of which keep their one-letter names.
 */
public class InstaTextView extends FrameLayout {

    /** Told when a text on the picture is tapped twice. */
    public interface OnDoubleClickListener {
    }

    static List<Typeface> tfList;

    protected View contentView;
    protected View editorLayout;
    protected EditLabelView textEditor;
    protected ListLabelView listLabelView;
    protected EditTextView editTextView;
    protected ShowTextStickerView showTextView;
    private boolean addFlag;
    private OnDoubleClickListener doubleClickListener;

    public InstaTextView(Context context) {
        super(context);
        InstaTextHelper.init(context);
        initView();
    }

    /**
     * Inflated views are built in onFinishInflate, unless a subclass built itself already in its
     * constructor.
     */
    public InstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InstaTextHelper.init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            initView();
        }
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public int getLayoutView() {
        return R.layout.insta_text_view;
    }

    /** Builds the root view: the layout holding the ShowTextStickerView. */
    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutView(), this, false);
        showTextView = (ShowTextStickerView) contentView.findViewById(R.id.show_text_view);
        showTextView.setInstaTextView(this);
        addView(contentView);
    }

    public ShowTextStickerView getShowTextView() {
        return showTextView;
    }

    /** A new empty text in the first font. */
    public void addDefaultText() {
        TextItem item = new TextItem(getContext(), "");
        item.setTypeface(getTfList().get(0));
        item.setTypefaceIndex(0);
        addText(item);
    }

    /** Opens the text editor on a text that will be added as a new sticker. */
    protected void addText(TextItem item) {
        if (editTextView == null) {
            initEditTextView();
        }
        showTextView.setSurfaceVisibility(View.INVISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        editTextView.setTextItem(item);
        addFlag = true;
    }

    /** Opens the text editor on the current text sticker's text. */
    public void editText(TextItem item) {
        if (editTextView == null) {
            initEditTextView();
        }
        editTextView.setVisibility(View.VISIBLE);
        editTextView.setTextItem(item);
        addFlag = false;
    }

    /** The text editor finished: a new text is added, an edited one drawn again. */
    public void finishEditText(TextItem item) {
        editTextView.setVisibility(View.INVISIBLE);
        if (addFlag) {
            showTextView.addText(item);
        } else {
            showTextView.refreshTexts();
        }
        removeEditTextView();
    }

    /** The text editor was cancelled. */
    public void cancelEditText() {
        if (editTextView != null) {
            editTextView.setVisibility(View.INVISIBLE);
        }
        showTextView.refreshTexts();
        removeEditTextView();
        onTextEditCancelled();
    }

    public void initEditTextView() {
        editTextView = new EditTextView(getContext());
        editTextView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(editTextView);
        editTextView.setInstaTextView(this);
    }

    public void removeEditTextView() {
        if (editTextView != null) {
            removeView(editTextView);
            editTextView = null;
        }
    }

    /** Builds the label editor and the (hidden) label list, linked to each other. */
    public void initEditor() {
        textEditor = new EditLabelView(getContext());
        editorLayout = textEditor;
        addView(textEditor, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textEditor.setInstaTextView(this);
        textEditor.setSurfaceView(showTextView);
        listLabelView = createListLabelView();
        addView(listLabelView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listLabelView.setVisibility(View.INVISIBLE);
        listLabelView.setInstaTextView(this);
        listLabelView.setEditLabelView(textEditor);
        textEditor.setListLabelView(listLabelView);
        listLabelView.setShowTextStickerView(showTextView);
    }

    public void removeLabelEditor() {
        if (textEditor != null) {
            textEditor.removeAllViews();
            removeView(textEditor);
            textEditor = null;
            editorLayout = null;
        }
        if (listLabelView != null) {
            listLabelView.removeAllViews();
            removeView(listLabelView);
            listLabelView = null;
        }
    }

    /** Shows the label list in place of the text editor. */
    public void showLabelList() {
        removeEditTextView();
        if (listLabelView == null) {
            initEditor();
        }
        showTextView.setSurfaceVisibility(View.INVISIBLE);
        listLabelView.setVisibility(View.VISIBLE);
    }

    public ListLabelView createListLabelView() {
        return new ListLabelView(getContext());
    }

    /** Opens the label editor on a label already on the picture. */
    public void editLabel(TextItem label) {
        if (editorLayout == null || textEditor == null) {
            initEditor();
        }
        textEditor.editLabel(label);
        textEditor.setAddFlag(false);
    }

    /** Back key: closes whatever editor is open; true when one was. */
    public boolean handleBackKey() {
        boolean result = isEditing();
        removeEditTextView();
        removeLabelEditor();
        if (result && showTextView != null) {
            showTextView.setSurfaceVisibility(View.VISIBLE);
        }
        return result;
    }

    /** True while the text editor, the label editor or the label list is shown. */
    public boolean isEditing() {
        View[] editors = {listLabelView, textEditor, editTextView};
        for (View v : editors) {
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Text editing was cancelled. */
    public void onTextEditCancelled() {
    }

    /** Label editing was cancelled. */
    public void onLabelListClosed() {
    }

    public void onLabelListHidden() {
        if (showTextView != null) {
            showTextView.setSurfaceVisibility(View.VISIBLE);
        }
    }

    public View.OnClickListener getAddTextListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDefaultText();
            }
        };
    }

    public void setShowSize(RectF rect) {
        showTextView.setShowRect(rect);
    }

    public void setTextSize(RectF rect) {
        showTextView.setShowRect(rect);
    }

    public Bitmap getResultBitmap() {
        return showTextView.getResultBitmap();
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void release() {
        removeEditTextView();
        removeLabelEditor();
        if (showTextView != null) {
            showTextView.release();
        }
    }
}
