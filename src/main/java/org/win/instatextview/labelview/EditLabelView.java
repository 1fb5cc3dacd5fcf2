package org.win.instatextview.labelview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.win.instatextview.textview.InstaTextView;
import org.win.instatextview.textview.ShowTextStickerView;
import org.win.lib.text.TextItem;

import photoeditor.snapgrid.photocollage.R;

/**
 * Types the text of a label picked from the label list. Done puts the label on the picture (or
 * draws an edited one again); cancel goes back to the list.
 */
public class EditLabelView extends FrameLayout {
    private InstaTextView instaTextView;
    private ShowTextStickerView surfaceView;
    private ListLabelView listLabelView;
    private TextItem textItem;
    private boolean addFlag = true;
    private final EditText editText;

    public EditLabelView(Context context) {
        super(context);
        setBackgroundColor(0xcc000000);
        setClickable(true);
        setVisibility(View.INVISIBLE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.label_edit_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.INVISIBLE);
                if (listLabelView != null) listLabelView.setVisibility(View.VISIBLE);
                else if (instaTextView != null) instaTextView.onLabelListClosed();
            }
        });
        Button done = new Button(context);
        done.setId(R.id.label_edit_done);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textItem == null || surfaceView == null) return;
                textItem.setText(editText.getText().toString());
                setVisibility(View.INVISIBLE);
                if (addFlag) {
                    surfaceView.addText(textItem);
                } else {
                    surfaceView.refreshTexts();
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(buttons);
        editText = new EditText(context);
        editText.setId(R.id.label_edit_input);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(Color.WHITE);
        column.addView(editText);
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setSurfaceView(ShowTextStickerView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setListLabelView(ListLabelView listLabelView) {
        this.listLabelView = listLabelView;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    /** Opens on the label as a new one; callers editing a placed label clear the add flag after. */
    public void editLabel(TextItem label) {
        textItem = label;
        addFlag = true;
        editText.setText(label.getText());
        editText.setSelection(editText.length());
        editText.setTypeface(label.getTypeface());
        editText.setTextColor(label.getTextColor());
        editText.setBackgroundColor(label.getLabelColor());
        setVisibility(View.VISIBLE);
        editText.requestFocus();
    }
}
