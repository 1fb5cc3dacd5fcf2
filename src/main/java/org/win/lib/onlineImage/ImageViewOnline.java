package org.win.lib.onlineImage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView for pictures of the store. */
public class ImageViewOnline extends ImageView {

    public ImageViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
