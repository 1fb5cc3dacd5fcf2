/*
 * Customizes the text-editing view by supplying its own layout resource and an ISListLabelView as
 * its label list, so the base InstaTextView builds both from these two overrides.
 */
package com.mirino.libfreecollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.mirino.libfreecollage.R;

import org.win.instatextview.labelview.ListLabelView;
import org.win.instatextview.textview.InstaTextView;

public class ISInstaTextView extends InstaTextView {
    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListLabelView createListLabelView() {
        ISListLabelView v = new ISListLabelView(getContext());

        return v;
    }

    @Override
    public int getLayoutView() {
        return R.layout.insta_text_view;
    }
}
