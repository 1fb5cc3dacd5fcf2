/*
 * Filter picker panel. It inflates a title with cancel and confirm buttons, embeds the shared
 * filter thumbnail strip, and forwards the strip's selections and both button taps to a
 * ToolBarListener. Each selection is reported with type 1 and an empty id. The two-argument
 * constructor first deletes a cached icon directory on external storage. release disposes a list
 * adapter if one is set, deletes that directory again and recycles the bitmap given to
 * setFiterBitmap.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.view.SizeViewRename;

public class SquareUILidowFilterViewNew extends FrameLayout {

    String TAG = "SquareUILidowFilterView";
    private SquareFilterToolBarView filterToolBar;
    private ToolBarListener toolBarListener;
    /**
     * 滤镜名称列表
     */
    private String[] filterNames= new String []{
            "Favorite", "Winter","Classic", "Sweet", "Lomo",
            "Movie",  "Fade","B&W", "Vintage", "Halo"};
    private int filterType = 0;

    /**
     * 滤镜缩略图控件ID数组
     */
    private int[] filterIds = new int[]{
            R.id.hrzlvFilter0, R.id.hrzlvFilter1, R.id.hrzlvFilter2,
            R.id.hrzlvFilter3, R.id.hrzlvFilter4, R.id.hrzlvFilter5, R.id.hrzlvFilter6,
            R.id.hrzlvFilter7, R.id.hrzlvFilter8, R.id.hrzlvFilter9};

    /**
     * 可扩展layout数组
     */
    private ExpandableLayout[] expandableLayouts = new ExpandableLayout[10];

    /**
     * 滤镜控件
     */
    private WBHorizontalListView filterList;

    /**
     * 滤镜适配器
     */
    protected ResourceListAdapter filterAdapter;

    private TextView titleView;
    private View sureView;
    private View cancelView;

    /**
     * 当前选择的滤镜索引
     */
    protected int selectedFilter = 0;


    /**
     * 当前选择的索引
     */
    private int selectedIndex = 0;

    /**
     * 上一次选中的索引
     */
    private int lastIndex = 0;
    /**
     * 滤镜的大小
     */
    private int itemSize = 65;

    /**
     * 偏移量
     */
    private int offset = 0;


    private Context context;

    LinearLayout layoutContainer;

    HashMap<String, String> stringParams = new HashMap<String, String>();

    HashMap<String, Integer> intParams = new HashMap<String, Integer>();


    private final String favoriteName= "Favorite";
    private final String winterName= "Winter";
    private final String classicName= "Classic";
    private final String sweetName= "Sweet";
    private final String lomoName= "Lomo";
    private final String  filmName= "Film";
    private final String  fadeName= "Fade";
    private final String  bwName= "B&W";
    private final String vintageName= "Vintage";
    private final String haloName= "Halo";



    private Bitmap filterBitmap;

    /**
     * Unlike the two-argument constructor, this one leaves the cached icon directory in place.
     */
    public SquareUILidowFilterViewNew(Context context, AttributeSet attrs, int filterType) {
        super(context, attrs);
        this.context = context;
        this.filterType = filterType;
        initView(context);
    }
    public SquareUILidowFilterViewNew(Context context, int filterType) {
        super(context);
        this.context = context;
        this.filterType = filterType;
        //清除掉保存的缓存数据
        clearFilterIcons();
        initView(context);
    }
    public void setOnSquareUiFilterToolBarViewListener(ToolBarListener listener) {
        this.toolBarListener = listener;
    }

    public void setFiterBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_filter_view_new, this, true);
        titleView = (TextView) findViewById(R.id.fl_title);
        titleView.setText(R.string.bootom_filter);
        cancelView = findViewById(R.id.fl_cancel);
        cancelView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (toolBarListener != null) {
                    toolBarListener.onCancel();
                }
            }

        });
        sureView = findViewById(R.id.fl_sure);
        sureView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (toolBarListener != null) {
                    toolBarListener.onSure();
                }
            }

        });

        initToolBar();
    }

    private void initToolBar() {
        layoutContainer = (LinearLayout) findViewById(R.id.layout);
        // getInstance detaches the shared strip from any earlier panel, which lets it be added to
        // this panel's container below.
        filterToolBar = SquareFilterToolBarView.getInstance(getContext());
        // The strip is shared, so setting its listener here means only the most recently built
        // panel receives selections.
        filterToolBar.setOnSquareUiFilterToolBarViewListener1(new SquareFilterToolBarView.FilterSelectListener() {

            @Override
            public void onFilterSelected(ResourceItem item, int pos) {

                // The position is stored and forwarded with type 1 and an empty string as the id.
                selectedFilter = pos;
                if (toolBarListener != null) {
                    toolBarListener.onFilterSelected(item, selectedFilter, 1, "");
                }

            }
        });

        layoutContainer.addView(filterToolBar);
    }


    /**
     * 外部控制滤镜缩略图大小
     *
     * @param view
     * @return
     */
    public SquareUILidowFilterViewNew attachImageView(SizeViewRename view) {
        if (filterToolBar != null) {
            // Passing false sets the strip's apply flag; reporting of selections depends only on
            // the size view being non-null.
            filterToolBar.setSizeView(view, false);
        }

        return this;
    }

    /**
     * 释放掉扩展View的资源
     */
    public void release() {

        // The null checks let release run whether or not a list and an adapter were ever attached.
        if (filterList != null) {
            filterList.setAdapter(null);
            filterList = null;
        }
        if (filterAdapter != null) {
            filterAdapter.dispose();
        }
        filterAdapter = null;

        // The icon directory is deleted again, so it does not remain after the panel is released.
        clearFilterIcons();

        // The panel recycles the bitmap it was given, so callers must not draw that bitmap after
        // release.
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        filterBitmap = null;

    }

    public interface ToolBarListener {
        public void onFilterSelected(ResourceItem item, int pos, int type, String flurId);

        public void onCancel();

        public void onSure();

    }

   //清除掉保存的缓存数据
    private void clearFilterIcons() {

        // External storage root plus a fixed directory name; if the directory does not exist,
        // nothing is deleted.
        String iconPath = Environment.getExternalStorageDirectory().getPath()
                + "/SquareMakerFilterIcon";
        deleteDirectory(iconPath);
    }

    private void deleteDirectory(String path) {
        File file = new File(path);
        deleteRecursively(file);
    }

    private void deleteRecursively(File file) {
        // Only existing directories are handled; a missing path or a plain file at the path is
        // left alone.
        if (file != null && file.exists() && file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or denied access, and then nothing is
            // deleted.
            if (children == null) {
                return;
            }
            for (File child : children) {
                // Entries that are neither files nor directories are skipped.
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }

            // The directory is removed last because File.delete fails on a directory that still
            // has entries.
            file.delete();
        }

    }

}
