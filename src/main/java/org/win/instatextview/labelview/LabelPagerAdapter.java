package org.win.instatextview.labelview;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.instatextview.textview.InstaTextView;
import org.win.lib.text.TextItem;

/**
 * The pages of the label list: new year, love and plain labels. Each style is a text colour, a
 * label colour and a font; tapping one hands a new label in that style to the list.
 */
public class LabelPagerAdapter extends PagerAdapter {
    private static final String[] SAMPLES = {"Happy New Year", "Love", "Label"};
    // {text colour, label colour, font index} per style, three styles per page
    private static final int[][][] STYLES = {
            {{Color.YELLOW, Color.RED, 1}, {Color.RED, Color.YELLOW, 2}, {Color.WHITE, Color.rgb(128, 0, 0), 7}},
            {{Color.WHITE, Color.rgb(255, 105, 180), 2}, {Color.RED, Color.WHITE, 8}, {Color.WHITE, Color.RED, 6}},
            {{Color.WHITE, Color.BLACK, 0}, {Color.BLACK, Color.WHITE, 1}, {Color.WHITE, Color.BLUE, 5}}};

    private final ListLabelView listLabelView;

    public LabelPagerAdapter(ListLabelView listLabelView) {
        this.listLabelView = listLabelView;
    }

    @Override
    public int getCount() {
        return STYLES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (final int[] style : STYLES[position]) {
            TextView preview = new TextView(container.getContext());
            preview.setText(SAMPLES[position]);
            preview.setTextSize(22);
            preview.setTextColor(style[0]);
            preview.setBackgroundColor(style[1]);
            preview.setTypeface(InstaTextView.getTfList().get(style[2]));
            preview.setPadding(24, 12, 24, 12);
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextItem label = new TextItem(v.getContext(), SAMPLES[position]);
                    label.setTextColor(style[0]);
                    label.setLabelColor(style[1]);
                    label.setTypefaceIndex(style[2]);
                    label.setTypeface(InstaTextView.getTfList().get(style[2]));
                    listLabelView.applyLabel(label);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(16, 16, 16, 0);
            page.addView(preview, lp);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The list was shown: the pages are built again. */
    public void onViewShown() {
        notifyDataSetChanged();
    }

    public void onViewHidden() {
    }
}
