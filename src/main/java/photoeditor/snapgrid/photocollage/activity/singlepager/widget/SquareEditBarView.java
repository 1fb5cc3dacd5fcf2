/*
 * Edit toolbar with a title, cancel and confirm buttons and a tool strip, reporting all three
 * kinds of input to one SizeEditListener. The tool strip calls back onToolClicked, which forwards
 * the tool code, while the buttons call onCancel and onSure directly. Every path checks the
 * listener first, so input before setOnSizeEditBarViewListener is ignored. setFillScaleType only
 * hands its value on to the tool strip.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.R;

public class SquareEditBarView extends LinearLayout implements SquareEditToolsView.OnToolClickListener {

    private SquareEditToolsView toolsView ;
    private View bgView;
    private TextView titleView;
    private View cancelView;
    private View sureView;
    private SizeEditListener listener;

    public SquareEditBarView(Context context) {
        super(context);
        initView(context);
    }

    public SquareEditBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public void setOnSizeEditBarViewListener(SizeEditListener listener){
        this.listener = listener;
    }
    /**
     * onToolSelected receives the code from SquareEditToolsView unchanged.
     */
    public interface SizeEditListener {
        void onCancel();

        void onToolSelected(int selectd);

        void onSure();
    }

    /**
     * Inflates the layout into this view itself, then wires the tool strip, background, title and
     * the two buttons.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_size_edit, this, true);
        toolsView = (SquareEditToolsView) findViewById(R.id.editToolView);
        toolsView.setOnToolsClickedListener(this);
        bgView = findViewById(R.id.bg);
        // swallow clicks so they do not reach views underneath
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        titleView = (TextView) findViewById(R.id.fl_title);
        titleView.setText(R.string.bootom_edit);
        cancelView = findViewById(R.id.fl_cancel);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        sureView = findViewById(R.id.fl_sure);
        sureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    /**
     * Passes codes 1 to 9 through unchanged; any other code, and any code while no listener is
     * set, is dropped.
     */
    @Override
    public void onToolClicked(int selected) {
        if (listener != null) {
            switch (selected) {
                case 1:
                    listener.onToolSelected(1);
                    break;
                case 2:
                    listener.onToolSelected(2);
                    break;
                case 3:
                    listener.onToolSelected(3);
                    break;
                case 4:
                    listener.onToolSelected(4);
                    break;
                case 5:
                    listener.onToolSelected(5);
                    break;
                case 6:
                    listener.onToolSelected(6);
                    break;
                case 7:
                    listener.onToolSelected(7);
                    break;
                case 8:
                    listener.onToolSelected(8);
                    break;
                case 9:
                    listener.onToolSelected(9);
                    break;
            }
        }
    }

    /**
     * Does nothing until initView has set up the tool strip.
     */
    public void setFillScaleType(int i) {
        if(toolsView != null) toolsView.setFillScaleType(i);
    }
}
