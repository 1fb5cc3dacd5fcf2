package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.lib.cache.BitmapCache;

import java.util.Map;

/**
 * Blurred thumbnails of the collage photos (from the shared cache) and five strengths: a tap on a
 * photo reports it with the chosen strength (1 to 5).
 */
public class BackgroundBlurView extends FrameLayout {

    public interface OnBlurChooseListener {
        void onClose();

        void onBlurChosen(int imageIndex, int blurIndex);
    }

    private OnBlurChooseListener listener;
    private int level = 3;
    private int imageIndex = 0;

    public BackgroundBlurView(Context context, AttributeSet attrs, int minHeight, Map<Integer, String> iconKeys) {
        super(context, attrs);
        setMinimumHeight(minHeight);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        View back = new View(context);
        back.setBackgroundColor(Color.DKGRAY);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        row.addView(back, new LinearLayout.LayoutParams(size, size));
        for (final Map.Entry<Integer, String> entry : iconKeys.entrySet()) {
            ImageView icon = new ImageView(context);
            Bitmap bitmap = BitmapCache.get(entry.getValue());
            if (bitmap != null) {
                icon.setImageBitmap(bitmap);
            }
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageIndex = entry.getKey();
                    choose();
                }
            });
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        for (int i = 1; i <= 5; i++) {
            final int l = i;
            TextView strength = new TextView(context);
            strength.setText(String.valueOf(i));
            strength.setGravity(Gravity.CENTER);
            strength.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    level = l;
                    choose();
                }
            });
            row.addView(strength, new LinearLayout.LayoutParams(size, size));
        }
    }

    private void choose() {
        if (listener != null) {
            listener.onBlurChosen(imageIndex, level);
        }
    }

    public void setOnCommonCollageBackgroundBlurChooseListener(OnBlurChooseListener listener) {
        this.listener = listener;
    }
}
