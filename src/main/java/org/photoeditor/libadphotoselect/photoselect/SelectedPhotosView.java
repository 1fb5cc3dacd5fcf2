package org.photoeditor.libadphotoselect.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The strip of picked photos under the grid.
 */
public class SelectedPhotosView extends LinearLayout {

    public SelectedPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPhoto(Bitmap thumb) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(thumb);
        int size = getHeight() > 0 ? getHeight() : LayoutParams.MATCH_PARENT;
        addView(view, new LayoutParams(size, LayoutParams.MATCH_PARENT));
    }
}
