package org.win.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the fonts the text tools offer: the asset fonts and the system families, each plain,
 * bold and italic.
 */
public class InstaTextHelper {
    private static final String[] ASSET_FONTS = {"fonts/font_1.ttf", "fonts/font_2.ttf"};

    public static void init(Context context) {
        if (InstaTextView.tfList != null) {
            return;
        }
        List<Typeface> families = new ArrayList<Typeface>();
        families.add(Typeface.DEFAULT);
        for (String path : ASSET_FONTS) {
            families.add(Typeface.createFromAsset(context.getAssets(), path));
        }
        families.add(Typeface.SERIF);
        families.add(Typeface.MONOSPACE);
        families.add(Typeface.SANS_SERIF);
        List<Typeface> list = new ArrayList<Typeface>();
        for (int style : new int[]{Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC}) {
            for (Typeface family : families) {
                list.add(Typeface.create(family, style));
            }
        }
        InstaTextView.tfList = list;
    }
}
