package org.win.instatextview.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.instatextview.textview.InstaTextView;
import org.win.lib.text.TextItem;

import java.util.List;

import photoeditor.snapgrid.photocollage.R;

/**
 * The text editor: the text field, a row of fonts, a row of text colours, a row of label colours
 * (the first one is no label), cancel, the label list and done. Done hands the text back to the
 * InstaTextView.
 */
public class EditTextView extends FrameLayout {
    static final int[] TEXT_COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    static final int[] LABEL_COLORS = {Color.TRANSPARENT, Color.BLACK, Color.WHITE, Color.RED,
            Color.rgb(255, 192, 203), Color.rgb(255, 165, 0)};

    private InstaTextView instaTextView;
    private TextItem textItem;
    private final EditText editText;

    public EditTextView(Context context) {
        super(context);
        setBackgroundColor(0xcc000000);
        setClickable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.text_edit_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instaTextView != null) instaTextView.cancelEditText();
            }
        });
        Button done = new Button(context);
        done.setId(R.id.text_edit_done);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textItem == null || instaTextView == null) return;
                textItem.setText(editText.getText().toString());
                instaTextView.finishEditText(textItem);
            }
        });
        Button labelList = new Button(context);
        labelList.setId(R.id.text_edit_labels);
        labelList.setText(R.string.label_tab_label);
        labelList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instaTextView != null) instaTextView.showLabelList();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(labelList, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(buttons);

        editText = new EditText(context);
        editText.setId(R.id.text_edit_input);
        editText.setTextColor(Color.WHITE);
        editText.setGravity(Gravity.CENTER);
        column.addView(editText);

        LinearLayout fonts = row(column);
        List<Typeface> tfList = InstaTextView.getTfList();
        for (int i = 0; tfList != null && i < tfList.size(); i++) {
            final int index = i;
            TextView font = new TextView(context);
            font.setText("Aa");
            font.setTextColor(Color.WHITE);
            font.setTextSize(20);
            font.setPadding(16, 8, 16, 8);
            font.setTypeface(tfList.get(i));
            font.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textItem == null) return;
                    textItem.setTypeface(InstaTextView.getTfList().get(index));
                    textItem.setTypefaceIndex(index);
                    editText.setTypeface(textItem.getTypeface());
                }
            });
            fonts.addView(font);
        }
        LinearLayout colors = row(column);
        for (final int color : TEXT_COLORS) {
            swatch(colors, color).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textItem == null) return;
                    textItem.setTextColor(color);
                    editText.setTextColor(color);
                }
            });
        }
        LinearLayout labels = row(column);
        for (final int color : LABEL_COLORS) {
            swatch(labels, color).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textItem == null) return;
                    textItem.setLabelColor(color);
                    editText.setBackgroundColor(color);
                }
            });
        }
    }

    private LinearLayout row(LinearLayout parent) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        scroll.addView(row);
        parent.addView(scroll);
        return row;
    }

    private View swatch(LinearLayout row, int color) {
        View v = new View(getContext());
        v.setBackgroundColor(color == Color.TRANSPARENT ? Color.DKGRAY : color);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(72, 72);
        lp.setMargins(8, 8, 8, 8);
        row.addView(v, lp);
        return v;
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /** Shows the item's text and look for editing. */
    public void setTextItem(TextItem item) {
        textItem = item;
        editText.setText(item.getText());
        editText.setSelection(editText.length());
        editText.setTypeface(item.getTypeface());
        editText.setTextColor(item.getTextColor());
        editText.setBackgroundColor(item.getLabelColor());
        editText.requestFocus();
    }
}
