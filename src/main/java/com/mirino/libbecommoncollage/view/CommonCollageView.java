package com.mirino.libbecommoncollage.view;

import android.content.Context;
import android.util.AttributeSet;

import org.cyvirix.libcommoncollage.view.TemplateView;

/**
 * The template collage view as the editor's layout declares it.
 */
public class CommonCollageView extends TemplateView {
    public CommonCollageView(Context context) {
        super(context);
    }

    public CommonCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
