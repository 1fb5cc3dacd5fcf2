/*
 * Customizes the library text view for the collage module. It supplies ISListLabelView as the
 * label list, starts new text as an empty item in preset typeface 14, and creates the editor on
 * demand before a label is edited.
 */
package com.mirino.libcollage.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import org.win.instatextview.labelview.ListLabelView;
import org.win.instatextview.textview.InstaTextView;
import org.win.lib.text.TextItem;

public class ISInstaTextView extends InstaTextView {


    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListLabelView createListLabelView() {
        return new ISListLabelView(getContext());
    }

    @Override
    public void addDefaultText() {
        // The item starts with empty text. Typeface and typeface index both use 14, so they refer
        // to the same entry, and contentView is hidden before the item is added.
        TextItem label = new TextItem(getContext(), "");

        label.setTypeface((Typeface) getTfList().get(14));
        label.setTypefaceIndex(14);
        label.setTextGravity(33);

        contentView.setVisibility(View.INVISIBLE);
        addText(label);

    }

    @Override
    public void editLabel(TextItem label) {
        if (editorLayout == null || textEditor == null) {
            initEditor();
        }
        textEditor.editLabel(label);
        textEditor.setAddFlag(false);
    }
}
