package com.mirino.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.mirino.libcollage.R;
import com.mirino.libcollage.resource.background.GradientBackgroundResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the gradient backgrounds from the collage gradient colour pairs, top to bottom or, when
 * not vertical, left to right.
 */
public class GradientBuilder {
    private static final int[][] PAIRS = {
            {R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2},
            {R.color.collage_bg_gradient_2_1, R.color.collage_bg_gradient_2_2},
            {R.color.collage_bg_gradient_3_1, R.color.collage_bg_gradient_3_2},
            {R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2},
            {R.color.collage_bg_gradient_5_1, R.color.collage_bg_gradient_5_2},
            {R.color.collage_bg_gradient_6_1, R.color.collage_bg_gradient_6_2},
            {R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2},
            {R.color.collage_bg_gradient_8_1, R.color.collage_bg_gradient_8_2},
            {R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2},
            {R.color.collage_bg_gradient_10_1, R.color.collage_bg_gradient_10_2}};

    private final Context context;
    private final boolean vertical;

    public GradientBuilder(Context context, boolean vertical) {
        this.context = context;
        this.vertical = vertical;
    }

    public List<GradientBackgroundResource> build() {
        List<GradientBackgroundResource> items = new ArrayList<GradientBackgroundResource>();
        for (int i = 0; i < PAIRS.length; i++) {
            GradientBackgroundResource item = new GradientBackgroundResource();
            item.setContext(context);
            item.setName("G" + (i + 1));
            item.setColors(new int[]{context.getResources().getColor(PAIRS[i][0]),
                    context.getResources().getColor(PAIRS[i][1])});
            item.setStartOrientation(vertical ? GradientDrawable.Orientation.TOP_BOTTOM
                    : GradientDrawable.Orientation.LEFT_RIGHT);
            items.add(item);
        }
        return items;
    }
}
