package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
        LinearLayout row = Common_Collage_BackgroundView_ColorView.addRow(this, minHeight, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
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
            Common_Collage_BackgroundView_ColorView.addSwatch(row, icon);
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
            Common_Collage_BackgroundView_ColorView.addSwatch(row, strength);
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
