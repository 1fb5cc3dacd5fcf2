package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.win.lib.resource.ColorResource;

/**
 * A row of colour swatches for the collage background, after a back swatch.
 */
public class Common_Collage_BackgroundView_ColorView extends FrameLayout {

    public interface OnColorChooseListener {
        void onClose();

        void onColorChosen(ColorResource colorResource);
    }

    static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E};

    private OnColorChooseListener listener;

    public Common_Collage_BackgroundView_ColorView(Context context, AttributeSet attrs, int minHeight) {
        super(context, attrs);
        LinearLayout row = addRow(this, minHeight, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ColorResource res = new ColorResource();
                        res.setContext(getContext());
                        res.setColor(color);
                        listener.onColorChosen(res);
                    }
                }
            });
            addSwatch(row, swatch);
        }
    }

    /** A scrolling row in the host, at least minHeight high, that starts with a back swatch. */
    static LinearLayout addRow(FrameLayout host, int minHeight, OnClickListener onBack) {
        host.setMinimumHeight(minHeight);
        HorizontalScrollView scroll = new HorizontalScrollView(host.getContext());
        LinearLayout row = new LinearLayout(host.getContext());
        scroll.addView(row);
        host.addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View back = new View(host.getContext());
        back.setBackgroundColor(Color.DKGRAY);
        back.setOnClickListener(onBack);
        addSwatch(row, back);
        return row;
    }

    /** Adds an item to the row as a 48dp square. */
    static void addSwatch(LinearLayout row, View item) {
        int size = (int) (48 * row.getResources().getDisplayMetrics().density);
        row.addView(item, new LinearLayout.LayoutParams(size, size));
    }

    public void setOnCommonCollageBackgroundColorChooseListener(OnColorChooseListener listener) {
        this.listener = listener;
    }
}
