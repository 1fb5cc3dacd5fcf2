package com.mirino.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The colour panel of ViewTemplateBg (the colours themselves come from its picker dialog).
 */
public class ViewTemplateColorBg extends FrameLayout {
    public ViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
