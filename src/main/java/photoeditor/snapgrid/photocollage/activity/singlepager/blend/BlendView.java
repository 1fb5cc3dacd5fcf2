package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The blend screen over the photo: the blend image view, sized like the photo on screen, and a
 * loading hint shown while a blend image loads.
 */
public class BlendView extends FrameLayout {
    private final BlendImageView blendImageView;
    private final ProgressBar hintView;
    private final Matrix firstMatrix = new Matrix();

    public BlendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        blendImageView = new BlendImageView(context);
        addView(blendImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        hintView = new ProgressBar(context);
        hintView.setVisibility(View.GONE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The placement of the photo in the editor when blending first opens. */
    public void setFirstMatrix(Matrix matrix) {
        if (matrix != null) {
            firstMatrix.set(matrix);
        }
    }

    public BlendImageView getBlendImageView() {
        return blendImageView;
    }

    public void setHintVisibility(int visibility) {
        hintView.setVisibility(visibility);
    }

    public int getHintVisibility() {
        return hintView.getVisibility();
    }

    public void setImageSize(int width, int height) {
        LayoutParams params = (LayoutParams) blendImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        blendImageView.setLayoutParams(params);
    }
}
