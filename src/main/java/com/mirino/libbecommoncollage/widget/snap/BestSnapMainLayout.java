package com.mirino.libbecommoncollage.widget.snap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One snap on the picture: the tag image across the width with the caption over it, textTopMargin
 * below its top; without a tag image, the caption on a dark strip. The fields are what the editor
 * reads back to edit the snap again.
 */
public class BestSnapMainLayout extends RelativeLayout {
    public TextView tagTextView;
    public int textTopMargin;
    public int imageHeight;
    public int bgColor;
    public boolean hasTagImage;
    public SnapTagRes tagRes;
    private final ImageView tagImageView;

    public BestSnapMainLayout(Context context) {
        super(context);
        tagImageView = new ImageView(context);
        tagImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(tagImageView);
        tagTextView = new TextView(context);
        tagTextView.setTextColor(Color.WHITE);
        tagTextView.setTextSize(20);
        tagTextView.setGravity(Gravity.CENTER);
        addView(tagTextView);
    }

    /** Shows the caption with the tag, scaled to the given width. */
    public void setSnap(CharSequence text, SnapTagRes res, int width) {
        tagRes = res;
        Bitmap tag = res == null ? null : res.getTagBitmap();
        hasTagImage = tag != null && !tag.isRecycled() && res.getTagWidth() > 0;
        float density = getResources().getDisplayMetrics().density;
        if (hasTagImage) {
            // a copy: the editor recycles the tag image it shows
            tagImageView.setImageBitmap(tag.copy(Bitmap.Config.ARGB_8888, false));
            textTopMargin = (int) (width * res.getTextTop() * 1.0f / res.getTagWidth());
            imageHeight = (int) (width * res.getTagHeight() * 1.0f / res.getTagWidth());
            bgColor = Color.TRANSPARENT;
        } else {
            tagImageView.setImageBitmap(null);
            textTopMargin = 0;
            imageHeight = (int) (30 * density);
            bgColor = Color.parseColor("#88000000");
        }
        tagImageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = textTopMargin;
        tagTextView.setLayoutParams(textParams);
        tagTextView.setBackgroundColor(bgColor);
        tagTextView.setText(text);
    }
}
