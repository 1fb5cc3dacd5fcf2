package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;

/**
 * The snap tag bar: edit (back to typing the caption), the tags to pick from, and done. It keeps
 * itself above the soft keyboard.
 */
public class SnapTagEditView extends FrameLayout {
    public interface OnTagNewListener {
        void onEditText();

        void onEditDone();

        void onTagSelected(ResourceItem res);
    }

    private final EditText editText;
    private final InputMethodManager imm;
    private OnTagNewListener listener;

    public SnapTagEditView(Context context, EditText editText, InputMethodManager imm) {
        super(context);
        this.editText = editText;
        this.imm = imm;
        setBackgroundColor(0xee222222);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row);

        TextView edit = button(R.id.snap_tag_edit, "\u270E");
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEditText();
            }
        });
        row.addView(edit);

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout tags = new LinearLayout(context);
        tags.setId(R.id.snap_tag_list);
        scroll.addView(tags);
        row.addView(scroll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        SnapTagResManager manager = SnapTagResManager.getInstance(context);
        for (int i = 0; i < manager.getCount(); i++) {
            final SnapTagRes res = manager.getRes(i);
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(res.getIconBitmap());
            icon.setPadding(8, 8, 8, 8);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onTagSelected(res);
                }
            });
            tags.addView(icon);
        }

        TextView done = button(R.id.snap_tag_done, "\u2713");
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEditDone();
            }
        });
        row.addView(done);
    }

    private TextView button(int id, String text) {
        TextView b = new TextView(getContext());
        b.setId(id);
        b.setText(text);
        b.setTextSize(22);
        b.setTextColor(Color.WHITE);
        b.setPadding(24, 16, 24, 16);
        return b;
    }

    public void setOnTagNewListenerListener(OnTagNewListener listener) {
        this.listener = listener;
    }

    /** Shows the bar and starts typing the caption. */
    public void show() {
        setVisibility(VISIBLE);
        if (listener != null) listener.onEditText();
    }

    public void hide() {
        setVisibility(GONE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** An open keyboard (the layout shrank by diffHeight) lifts the bar by as much. */
    public void onKeyboardSizeChanged(int oldHeight, int newHeight, int diffHeight) {
        setTranslationY(newHeight < oldHeight ? -diffHeight : 0);
    }
}
