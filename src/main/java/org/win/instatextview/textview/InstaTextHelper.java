package org.win.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the fonts the text tools offer: the five system families, each plain, bold and italic.
 */
public class InstaTextHelper {
    public static void init(Context context) {
        if (InstaTextView.tfList != null) {
            return;
        }
        List<Typeface> families = new ArrayList<Typeface>();
        families.add(Typeface.DEFAULT);
        families.add(Typeface.DEFAULT_BOLD);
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
