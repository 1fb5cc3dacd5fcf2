/*
 * Inflates a row of image edit tools and turns a tap on any of them into an integer tool code for
 * one listener. initViews fixes the codes: 9 for fill/scale, 4 for rotate left, 3 for rotate
 * right, 5 for horizontal mirror, 6 for vertical mirror and 8 for crop. setFillScaleType swaps the
 * fill/scale button's icon and label between its two states.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.frame.view.BorderImageView;

public class SquareEditToolsView extends LinearLayout {
    /**
     * Read only when a tap happens, so the listener can be set or replaced after the buttons are
     * bound; while it is null, taps do nothing.
     */
    public OnToolClickListener listener;

    public SquareEditToolsView(Context context) {
        super(context);
        initViews(context);
    }

    public SquareEditToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnToolsClickedListener(OnToolClickListener listener) {
        this.listener = listener;
    }

    private View fillScaleView;
    private View rotateView;
    private View mirrorHView;
    private View mirrorVView;
    private View cropView;

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true puts the buttons inside this view, which is what lets
        // the findViewById calls below find them.
        inflater.inflate(R.layout.view_square_tools, this, true);
        fillScaleView = findViewById(R.id.item_fill_scale);
        bindToolClick(fillScaleView, 9);
        rotateView = findViewById(R.id.item_left90);
        bindToolClick(rotateView, 4);
        rotateView = findViewById(R.id.item_right90);
        bindToolClick(rotateView, 3);
        mirrorHView = findViewById(R.id.item_mirrorH);
        bindToolClick(mirrorHView, 5);
        mirrorVView = findViewById(R.id.item_mirrorV);
        bindToolClick(mirrorVView, 6);
        cropView = findViewById(R.id.item_crop);
        bindToolClick(cropView, 8);
    }

    /**
     * The anonymous click listener captures toolType, so each button keeps its own code no matter
     * how many buttons are bound.
     */
    private void bindToolClick(View view, final int toolType) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToolClicked(toolType);
                }
            }
        });
    }


    /**
     * Only the value 2 shows the scale icon and label; any other value, including 0 or a negative,
     * shows fill.
     */
    public void setFillScaleType(int scaleType) {
        BorderImageView fillScaleView = (BorderImageView) findViewById(R.id.item_fill_scale_img);
        // If the layout has no such image view, the method returns before touching either the icon
        // or the label.
        if (fillScaleView == null) {
            return;
        }
        if(scaleType == 2) {
            fillScaleView.setImageResource(R.drawable.square_scale);
            TextView textView = (TextView) findViewById(R.id.item_fill_scale_text);
            textView.setText(getResources().getString(R.string.tool_scale));

        } else {
            fillScaleView.setImageResource(R.drawable.square_fill);
            TextView textView = (TextView) findViewById(R.id.item_fill_scale_text);
            textView.setText(getResources().getString(R.string.tool_fill));
        }

    }

    public interface OnToolClickListener {
        void onToolClicked(int toolType);
    }
}
