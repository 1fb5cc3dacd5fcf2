/*
 * Shows a bottom panel for choosing a frame: a horizontal list of frame thumbnails, a title and
 * cancel/confirm buttons, all inflated into this layout. During construction it builds a
 * BorderAdapter, copies its items by index into an array and wraps them in a FrameAdapter for the
 * list. Tapping a thumbnail scrolls the list, marks that slot selected and hands the BorderAdapter
 * item at the same position to OnFrameBarListener. Cancel and confirm forward to the same
 * listener. release drops the list, adapters and item source.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.frame.FrameAdapter;

public class SquareFrameBarView extends RelativeLayout implements AdapterView.OnItemClickListener {

    final String TAG = "SquareFrameBarView";

    private Context context;

    private LinearLayout controllerLayout;

    private boolean showController = true;

    private WBHorizontalListView frameListView;
    public BorderAdapter frameIconManager;
    public static int selectedIndex = -1;
    FrameAdapter frameAdapter;

    private OnFrameBarListener frameBarListener;
    private View functionAreaView;
    private View maskView;
    private FrameLayout cancelButton;
    private FrameLayout sureButton;
    private View pagerLayout;

    public SquareFrameBarView(Context context) {
        super(context);
        initView(context);
    }

    public SquareFrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden controller row also gives up its layout space.
     */
    public void setShowController(boolean showController) {
        this.showController = showController;
        controllerLayout.setVisibility(this.showController ? View.VISIBLE : View.GONE);
    }

    public BorderAdapter getFrameIconManager() {
        return this.frameIconManager;
    }

    public void setOnSquareFrameChangedListener(OnFrameBarListener frameBarListener) {
        this.frameBarListener = frameBarListener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_square_frame, this, true);
        controllerLayout = (LinearLayout)findViewById(R.id.rl_controller);

        TextView title = (TextView)findViewById(R.id.fl_title);
        title.setText(getResources().getText(R.string.bootom_frame));

        frameIconManager = new BorderAdapter(getContext());

        frameListView = (WBHorizontalListView) findViewById(R.id.horizontalListView22);

        pagerLayout = findViewById(R.id.layout_pager);

        maskView = findViewById(R.id.layout_mask);

        // A tap on the mask hides the whole bar with INVISIBLE, which keeps its layout space. This
        // only happens when a listener is set, and no listener method is called.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frameBarListener != null) {
                    SquareFrameBarView.this.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 阻止事件向下垂向起作用
        functionAreaView = findViewById(R.id.bg_function_area);
        functionAreaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        cancelButton = (FrameLayout) findViewById(R.id.fl_cancel);
        sureButton = (FrameLayout) findViewById(R.id.fl_sure);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frameBarListener != null) {
                    frameBarListener.onCancelClicked();
                }
            }
        });
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frameBarListener != null) {
                    frameBarListener.onSureClicked();
                }
            }
        });
        loadFrames();
    }

    /**
     * Items are copied by index, so slot i in the FrameAdapter is item i of frameIconManager.
     * onItemClick depends on this when it calls getResourceItem(position).
     */
    private void loadFrames() {
        int borderCount = frameIconManager.getCount();
        ResourceItem[] items = new ResourceItem[borderCount];
        for (int i = 0; i < borderCount; i++) {
            items[i] = frameIconManager.getResourceItem(i);
        }
        // The old adapter is recycled before a new one replaces it, so calling this again does not
        // leave the earlier adapter unrecycled.
        if (frameAdapter != null) {
            frameAdapter.recycle();
        }
        frameAdapter = null;
        frameListView.setVisibility(View.VISIBLE);
        // The 72 passed here is the same figure onItemClick converts with dip2px as the width of
        // one slot.
        frameAdapter = new FrameAdapter(getContext(), items, 72);
        frameListView.setAdapter(frameAdapter);
        frameListView.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // scrollX = position * slot - (screen - slot) / 2, the offset that puts the centre of the
        // tapped slot at mid-screen. Example: slot 216 px and screen 1080 px give paddingT = -432.
        // Position 5 then gives 648, and that slot's centre at 1188 minus 648 lands on 540.
        int paddingT = (ScreenUtil.dip2px(getContext(), 72.0F) - ScreenUtil.getScreenWidth(getContext())) / 2;
        int scrollX = paddingT + position * ScreenUtil.dip2px(getContext(), 72.0F);
        frameListView.scrollTo(scrollX);
        // The selection is marked even when no listener is set; only the callback depends on
        // frameBarListener.
        frameAdapter.setSelectedPosition(position);
        if (frameBarListener != null) {
            ResourceItem item = frameIconManager.getResourceItem(position);
            frameBarListener.onFrameSelected(item);
        }
    }

    /**
     * Afterwards frameIconManager, frameListView and frameAdapter are null. getFrameIconManager
     * then returns null, and loadFrames or onItemClick would dereference the null fields, so call
     * this only when the bar is done with.
     */
    public void release() {
        if (frameIconManager != null) {
            frameIconManager = null;
        }
        if (frameListView != null) {
            frameListView.setAdapter(null);
            frameListView = null;
        }
        if (frameAdapter != null) {
            frameAdapter.recycle();
        }
        frameAdapter = null;
    }

    public interface OnFrameBarListener {
        void onSureClicked();

        void onFrameSelected(ResourceItem item);

        void onCancelClicked();
    }
}
