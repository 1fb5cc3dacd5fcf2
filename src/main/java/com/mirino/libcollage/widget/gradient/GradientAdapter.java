package com.mirino.libcollage.widget.gradient;

import android.content.Context;

import com.mirino.libcollage.widget.background.CollageBackgroundAdapter;

import java.util.List;

/**
 * Shows gradient backgrounds as square swatches of their gradient.
 */
public class GradientAdapter extends CollageBackgroundAdapter {

    public GradientAdapter(Context context, List items) {
        super(context, items);
    }
}
