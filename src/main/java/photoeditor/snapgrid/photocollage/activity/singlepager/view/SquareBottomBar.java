/*
 * Bottom tool bar that inflates its layout into itself, makes itself the click listener of each
 * tool container, and resizes the containers to a width derived from the screen width. A click is
 * forwarded as the clicked view's id to the single ItemClickListener set through
 * setOnSquareBottomBarItemClickedListener, and is ignored while none is set. Each constructor
 * calls init before any view lookup, because the lookups search the inflated children.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.win.lib.util.ScreenUtil;

import photoeditor.snapgrid.photocollage.R;

/**
 * 底部tool bar
 */
public class SquareBottomBar extends LinearLayout implements View.OnClickListener{

    /**
     * Bottom bar Item点击的监听器
     */
    public interface ItemClickListener{
        /**
         * Receives the view id of the clicked container, to be compared against the R.id values.
         */
        void onItemClick(int resourceId);
    }

    View fitContainer;
    View colorfulBgContainer;
    TextView colorfulBgText;
    View adjustContainer;
    TextView adjustText;
    View filterContainer;
    TextView filterText;
    View editContainer;
    TextView editText;
    View collageAdjustContainer;
    TextView collageAdjustText;
    View stickerContainer;
    TextView stickerText;
    View textContainer;
    View blendAdjustContainer;
    TextView blendAdjustText;

    View nullView = null;
    TextView nullText = null;

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    public ItemClickListener itemClickListener;

    public SquareBottomBar(Context context) {
        super(context);
        init(context);
    }

    public SquareBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the layout's views children of the bar itself, so the
        // findViewById calls below can find them.
        mInflater.inflate(R.layout.square_bottom_bar, this, true);

        bindViews();
    }

    /**
     * Every lookup assumes the id exists in the inflated layout; a missing one returns null, and
     * the following setOnClickListener call throws.
     */
    private void bindViews(){

        fitContainer = findViewById(R.id.fit_container);
        fitContainer.setOnClickListener(this);

        colorfulBgText = (TextView) findViewById(R.id.square_colorfulbg_container_text);
        colorfulBgContainer = findViewById(R.id.square_colorfulbg_container);
        colorfulBgContainer.setOnClickListener(this);

        editText = (TextView) findViewById(R.id.square_edit_container_text);
        editContainer = findViewById(R.id.square_edit_container);
        editContainer.setOnClickListener(this);

        adjustText = (TextView) findViewById(R.id.square_adjust_container_text);
        adjustContainer = findViewById(R.id.square_adjust_container);
        adjustContainer.setOnClickListener(this);

        blendAdjustText = (TextView) findViewById(R.id.blend_adjust_container_text);
        blendAdjustContainer = findViewById(R.id.blend_adjust_container);
        blendAdjustContainer.setOnClickListener(this);

        filterText = (TextView) findViewById(R.id.square_filter_container_text);
        filterContainer = findViewById(R.id.square_filter_container);
        filterContainer.setOnClickListener(this);

        collageAdjustText = (TextView) findViewById(R.id.square_collage_adjust_container_text);
        collageAdjustContainer = findViewById(R.id.square_collage_adjust_container);
        collageAdjustContainer.setOnClickListener(this);

        // These two views get click handling but are kept only as locals, not in fields.
        TextView collageMasicText = (TextView) findViewById(R.id.square_collage_masic_tv);
        View collageMasic =  findViewById(R.id.square_collage_masic);
        collageMasic.setOnClickListener(this);

        stickerText = (TextView) findViewById(R.id.square_sticker_container_text);
        stickerContainer = findViewById(R.id.square_sticker_container);
        stickerContainer.setOnClickListener(this);

        TextView textContainerText = (TextView) findViewById(R.id.square_text_container_text);
        textContainer =  findViewById(R.id.square_text_container);
        textContainer.setOnClickListener(this);

        adjustWidths();
    }

    private void adjustWidths(){

        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Screen width divided by 5.5 and truncated gives one item width, times 8 for the row; on
        // a 1080-pixel screen 1080/5.5 = 196.36 truncates to 196, and the row is 1568 wide.
        int bottomBarWidth = (int)(screenWidth / 5.5f) * 8;

        LinearLayout squareToolsLL = (LinearLayout)findViewById(R.id.squareTools);
        squareToolsLL.getLayoutParams().width = bottomBarWidth;
        // The width was changed on the existing LayoutParams object, which does not trigger a new
        // layout on its own, so requestLayout is called.
        findViewById(R.id.squareTools).requestLayout();

        // Dividing back by 8 recovers the single item width, 196 in the example, so about five and
        // a half items fit across the screen.
        int width  = bottomBarWidth / 8;

        // Each container is cast to RelativeLayout, so the layout has to declare them as that type
        // or the cast throws.
        RelativeLayout container = (RelativeLayout)findViewById(R.id.fit_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The width is written into the existing params; since this runs during construction, the
        // first layout pass picks it up.
        layoutParams.width = width;

        RelativeLayout colorfulbg_container = (RelativeLayout)findViewById(R.id.square_colorfulbg_container);
        colorfulbg_container.getLayoutParams().width = width;

        RelativeLayout adjust_container = (RelativeLayout)findViewById(R.id.square_adjust_container);
        adjust_container.getLayoutParams().width = width;

        RelativeLayout filter_container = (RelativeLayout)findViewById(R.id.square_filter_container);
        filter_container.getLayoutParams().width = width;

        RelativeLayout edit_container = (RelativeLayout)findViewById(R.id.square_edit_container);
        edit_container.getLayoutParams().width = width;

        RelativeLayout sticker_container = (RelativeLayout)findViewById(R.id.square_sticker_container);
        sticker_container.getLayoutParams().width = width;

        RelativeLayout text_container = (RelativeLayout)findViewById(R.id.square_text_container);
        text_container.getLayoutParams().width = width;

        RelativeLayout collage_adjust_container = (RelativeLayout)findViewById(R.id.square_collage_adjust_container);
        collage_adjust_container.getLayoutParams().width = width;

        RelativeLayout blend_adjust_container = (RelativeLayout)findViewById(R.id.blend_adjust_container);
        blend_adjust_container.getLayoutParams().width = width;

        RelativeLayout collage_masic = (RelativeLayout)findViewById(R.id.square_collage_masic);
        collage_masic.getLayoutParams().width = width;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if(itemClickListener != null){
            itemClickListener.onItemClick(v.getId());
        }
    }

    public void setOnSquareBottomBarItemClickedListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }
}
