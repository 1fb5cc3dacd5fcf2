/*
 * Bottom panel for blending a second picture over the edited photo. It holds a list of blend
 * pictures, a list of blend modes, an alpha seek bar, brush-size radio buttons, erase and restore
 * buttons, and cancel and confirm buttons. Each control forwards its event to a single
 * BlendOperationListener, which does the actual image work. The view itself only keeps the list
 * selections and swaps between the blend-mode panel and the adjust panel. init wires the controls
 * inside the constructor, so the listener has to be set afterwards with setBlendOperationListener,
 * and release detaches the lists when the panel is discarded.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;

/**
 * @desc 混合模式
 */

public class BlendBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Callbacks the host implements to do the image work behind each control of this panel.
     */
    public interface BlendOperationListener {
        /**
         * 底部对应图片处理取消按钮点击事件
         */
        void onCancel();

        /**
         * 底部对应图片处理确定按钮点击事件
         */
        void onSure();

        /**
         * 底部加载照片开始回调
         */
        void onImageLoading();

        /**
         * 底部加载照片完成回调
         */
        void onBitmapLoaded(Bitmap bmp);

        /**
         * 底部加载照片失败回调
         */
        void onImageLoadFailed();

        /**
         * 底部混合模式修改回调
         *
         * @param blendMode 选中的混合模式
         */
        void onBlendModeSelected(BlendModeAdapter.BlendMode blendMode);

        /**
         * 底部加载照片Alpha过渡条拖动回调
         */
        void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser);

        /**
         * 底部混合模式调整按钮点击事件
         */
        void onAdjust(int type);

        /***
         * 调整底部混合模式的画笔大小
         */
        void onPaintSize(int size);

        /**
         * 调整底部混合模式的橡皮事件
         *
         * @param mode 模式
         *             1:擦除
         *             2:恢复
         */
        void onRubber(int mode);
    }

    /**
     * Context kept for the adapters, resources, toasts and the creation of blend items.
     */
    private Context context;

    /**
     * blendModePanel is shown normally and adjustPanel while adjusting; the adjust button and
     * setAdjustButtonClickable swap them, leaving one visible and the other gone.
     */
    private LinearLayout blendModePanel;
    private LinearLayout adjustPanel;
    private LinearLayout rubberButtons;

    private ImageView adjustButton;

    private ImageView rubberButton;
    private ImageView recoveryButton;

    private LayerAdapter imageAdapter;
    private BlendModeAdapter blendModeAdapter;

    private FrameLayout resetButton;
    private FrameLayout sureButton;

    private WBHorizontalListView imageList;
    private WBHorizontalListView blendModeList;

    private BlendOperationListener operationListener;

    /**
     * Reports the tapped mode to the listener first, then marks that position selected and redraws
     * the list so the highlight follows the tap.
     */
    private AdapterView.OnItemClickListener blendModeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BlendModeAdapter.BlendMode blendMode = (BlendModeAdapter.BlendMode) blendModeAdapter.getItem(position);
            if (operationListener != null) {
                operationListener.onBlendModeSelected(blendMode);
            }
            blendModeAdapter.setSelected(position);
            blendModeAdapter.notifyDataSetChanged();
        }
    };
    ;

    /**
     * Tapping a picture tells the listener that loading has started, then asks the item to load
     * its bitmap, then marks the item selected at once, before the load reports back.
     */
    private AdapterView.OnItemClickListener imageClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (operationListener != null) {
                operationListener.onImageLoading();
            }
            final ResourceBitmap source = (ResourceBitmap) imageAdapter.getItems().get(position);
            // The result arrives through this callback. A bitmap goes to onBitmapLoaded; a failure
            // shows a short toast and calls onImageLoadFailed. Both are dropped if no listener is
            // set by that time.
            source.loadImageBitmap(context, new ResourceBitmap.LoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (BlendBarView.this.operationListener != null) {
                        operationListener.onBitmapLoaded(bitmap);
                    }
                }

                @Override
                public void onLoadFailed() {
                    if (BlendBarView.this.operationListener != null) {
                        Toast.makeText(context, "picture load failed", Toast.LENGTH_SHORT).show();
                        operationListener.onImageLoadFailed();
                    }
                }

            });

            // The selection changes whether or not the load later succeeds.
            imageAdapter.setSelected(position);
            imageAdapter.notifyDataSetChanged();

            // A picture has now been chosen, so the adjust step is allowed from here on.
            if (adjustButton != null) {
                adjustButton.setEnabled(true);
            }
        }
    };
    ;

    public BlendBarView(Context context) {
        super(context);
        init(context);
    }

    public BlendBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlendBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Adapters are created before inflation so each list can get its adapter as soon as it is
     * found. The click handlers read operationListener only when they fire, which is why the
     * listener may be set after construction.
     */
    private void init(Context context) {
        this.context = context;
        initAdapters();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views live inside this LinearLayout and the
        // findViewById calls below resolve.
        inflater.inflate(R.layout.blend_bar_view, this, true);

        TextView titleText = (TextView) findViewById(R.id.fl_title);
        // The title is styled in code: 15 sp, fake bold through its Paint, the common colour and
        // the blend string.
        titleText.setTextSize(15);
        Paint tp = titleText.getPaint();
        if (tp != null) {
            tp.setFakeBoldText(true);
        }
        titleText.setTextColor(ContextCompat.getColor(this.context, R.color.common_color));
        titleText.setText(this.context.getResources().getString(R.string.bootom_blend));

        blendModePanel = (LinearLayout) findViewById(R.id.blend_mode_dst);
        rubberButtons = (LinearLayout) findViewById(R.id.blend_rubber_buttons);

        imageList = (WBHorizontalListView) findViewById(R.id.img_2_blend_list);
        imageList.setAdapter(imageAdapter);
        imageList.setOnItemClickListener(imageClickListener);

        blendModeList = (WBHorizontalListView) findViewById(R.id.blend_mode_list);
        blendModeList.setAdapter(blendModeAdapter);
        blendModeList.setOnItemClickListener(blendModeClickListener);

        // The seek bar is not kept in a field; its changes arrive through this view's
        // onProgressChanged.
        SeekBar alphaSeekBar = (SeekBar) findViewById(R.id.selector_alpha_seek_bar);
        alphaSeekBar.setOnSeekBarChangeListener(this);

        // Cancel and confirm only report onCancel and onSure; the panel keeps its own state either
        // way.
        resetButton = (FrameLayout) findViewById(R.id.fl_cancel);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlendBarView.this.operationListener != null) {
                    operationListener.onCancel();
                }
            }
        });

        sureButton = (FrameLayout) findViewById(R.id.fl_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BlendBarView.this.operationListener != null) {
                    operationListener.onSure();
                }
            }
        });

        adjustPanel = (LinearLayout) findViewById(R.id.adjust_blend);
        adjustButton = (ImageView) findViewById(R.id.adjust_button);
        // Enters adjust mode: it sends onAdjust(1), disables the button so it cannot fire again,
        // and shows the adjust panel in place of the mode panel. Nothing changes while no listener
        // is set.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BlendBarView.this.operationListener != null) {
                    operationListener.onAdjust(1);
                    adjustButton.setEnabled(false);
                    blendModePanel.setVisibility(GONE);
                    adjustPanel.setVisibility(VISIBLE);
                }
            }
        });

        rubberButton = (ImageView) findViewById(R.id.btn_rubber);
        // Erase is reported as mode 1.
        rubberButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BlendBarView.this.operationListener != null) {
                    operationListener.onRubber(1);
                }

            }
        });

        recoveryButton = (ImageView) findViewById(R.id.btn_recovery);
        // Restore is reported as mode 2.
        recoveryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                operationListener.onRubber(2);
            }
        });

        initRadioGroup();

        // 加载混合背景图片(图片选择列表)
        List<BlendImageSource> items = createBlendItems();
        // The picture list is filled last, after the list already has its adapter.
        imageAdapter.addItems(items);
    }

    /**
     * Maps the five size buttons to brush sizes 40, 60, 80, 100 and 120, and widens their touch
     * areas through the surrounding container.
     */
    private void initRadioGroup() {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_level);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A checked id that matches none of the five size buttons sends nothing.
                switch (checkedId) {
                    case R.id.paint_size_1:
                        if (operationListener != null) {
                            operationListener.onPaintSize(40);
                        }
                        break;
                    case R.id.paint_size_2:
                        if (operationListener != null) {
                            operationListener.onPaintSize(60);
                        }
                        break;
                    case R.id.paint_size_3:
                        if (operationListener != null) {
                            operationListener.onPaintSize(80);
                        }
                        break;
                    case R.id.paint_size_4:
                        if (operationListener != null) {
                            operationListener.onPaintSize(100);
                        }
                        break;
                    case R.id.paint_size_5:
                        if (operationListener != null) {
                            operationListener.onPaintSize(120);
                        }
                        break;
                }
            }
        });
        LinearLayout radioGroupContainer = (LinearLayout) findViewById(R.id.group_container);
        // Touch target size: 50 dp converted to pixels, the smallest square each radio button
        // should respond to.
        int minSize = ScreenUtil.dip2px(context, 50.0F);
        attachRadioTouchSelector(radioGroupContainer, radioGroup, minSize);
        RadioButton radioButton = (RadioButton) findViewById(R.id.paint_size_3);
        // Defaults to the middle size. This runs inside the constructor, before a listener can be
        // set, so the default of 80 reaches no listener.
        radioButton.setChecked(true);
    }

    /**
     * Called before inflation so the lists can be given their adapters at once.
     */
    private void initAdapters() {
        blendModeAdapter = new BlendModeAdapter(context);
        imageAdapter = new LayerAdapter(context);
    }

    /**
     * Forwards every alpha change, whether from the user or from code, as onProgressChanged2;
     * fromUser tells the two apart.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (operationListener != null) {
            operationListener.onProgressChanged2(seekBar, progress, fromUser);
        }
    }

    /**
     * The start and stop of a drag are not reported.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 构建混合素材.
     *
     * @return 混合素材实例.
     */
    private List<BlendImageSource> createBlendItems() {
        // Twelve items in display order. The full images of the first three ship in assets, and
        // the other nine are fetched online; every icon is read from assets.
        List<BlendImageSource> items = new ArrayList<BlendImageSource>();
        items.add(createBlendItem("blend/blend_icon_1.jpg", "blend/blend_img_1.jpg", true));
        items.add(createBlendItem("blend/blend_icon_5.jpg", "blend/blend_img_5.jpg", true));
        items.add(createBlendItem("blend/blend_icon_6.jpg", "blend/blend_img_6.png", true));
        items.add(createBlendItem("blend/blend_icon_7.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=7", false));
        items.add(createBlendItem("blend/blend_icon_8.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=8", false));
        items.add(createBlendItem("blend/blend_icon_10.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=10", false));
        items.add(createBlendItem("blend/blend_icon_11.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=11", false));
        items.add(createBlendItem("blend/blend_icon_12.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=12", false));
        items.add(createBlendItem("blend/blend_icon_14.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=14", false));
        items.add(createBlendItem("blend/blend_icon_17.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=17", false));
        items.add(createBlendItem("blend/blend_icon_18.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=18", false));
        items.add(createBlendItem("blend/blend_icon_21.jpg", "http://materials.example/public/SquareMaker/getBlend?blend_name=21", false));
        return items;
    }

    /***
     * 创建单个混合素材
     */
    protected BlendImageSource createBlendItem(String iconPath, String imagePath, boolean isImageExistInAssets) {
        // The icon always comes from assets. The flag only chooses where the full image is read
        // from, so imagePath must be an asset path when the flag is true and a web address when it
        // is false.
        BlendImageSource item = new BlendImageSource();
        item.setContext(context);
        item.setIconFileName(iconPath);
        item.setIconType(ResourceItem.ResourceType.ASSERT);
        item.setImageFileName(imagePath);
        if (isImageExistInAssets) {
            item.setImageType(ResourceItem.ResourceType.ASSERT);
        } else {
            item.setImageType(ResourceItem.ResourceType.ONLINE);
        }
        return item;
    }

    /**
     * The single receiver of this panel's events; setting it again replaces the previous one.
     */
    public void setBlendOperationListener(BlendOperationListener operationListener) {
        this.operationListener = operationListener;
    }


    /**
     * false only disables the adjust button. true also leaves adjust mode by hiding the adjust
     * panel and showing the mode panel again.
     */
    public void setAdjustButtonClickable(boolean clickable) {
        if (adjustButton != null) {
            adjustButton.setEnabled(clickable);
        }
        if (clickable && adjustPanel != null && blendModePanel != null) {
            adjustPanel.setVisibility(GONE);
            blendModePanel.setVisibility(VISIBLE);
        }
    }

    /**
     * Detaches both lists from their adapters and lets the picture adapter recycle its view
     * holders. The fields are set to null, so a second call does nothing more.
     */
    public void release() {
        if (imageList != null) {
            imageList.setAdapter(null);
            imageList = null;
        }
        if (imageAdapter != null) {
            imageAdapter.recycleHolders();
            imageAdapter = null;
        }
        if (blendModeList != null) {
            blendModeList.setAdapter(null);
            blendModeList = null;
        }
    }

    /**
     * Makes small radio buttons easier to hit. A touch on the container that falls within 50
     * pixels of the group is tested against each button's area, grown to a minSize square, and the
     * first button that matches is checked.
     */
    public static void attachRadioTouchSelector(ViewGroup radioGroupContainer, final RadioGroup radioGroup, final int minSize) {
        radioGroupContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getHitRect gives the group's bounds in its parent's coordinates.
                Rect groupRect = new Rect();
                radioGroup.getHitRect(groupRect);
                // The 50 here is raw pixels, not dp. It is a coarse filter before the per-button
                // test.
                if (event.getY() >= (groupRect.top - 50)
                        && event.getY() <= (groupRect.bottom + 50)
                        && event.getX() >= groupRect.left - 50
                        && event.getX() <= (groupRect.right + 50)) {
                    final int count = radioGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = radioGroup.getChildAt(i);
                        if (view instanceof RadioButton) {
                            final int extraWidth = minSize;
                            final int extraHeight = minSize;
                            Rect itemRect = new Rect();
                            view.getHitRect(itemRect);
                            // A button's hit rect is relative to the group, so the group's left
                            // and top are added to put it in the same space as groupRect.
                            itemRect = new Rect(itemRect.left + groupRect.left,
                                    itemRect.top + groupRect.top,
                                    itemRect.right + groupRect.left,
                                    itemRect.bottom + groupRect.top);
                            // Only buttons smaller than minSize in both directions are grown;
                            // larger buttons keep their normal touch handling.
                            if (itemRect.width() < extraWidth && itemRect.height() < extraHeight) {
                                // Grows the rect by the same amount on each side. For example,
                                // with minSize 50 and a 30 by 30 button at left 100 and top 20,
                                // the margin is (50-30)/2 = 10, so x from 90 to 140 and y from 10
                                // to 60 select it. The vertical margin uses extraWidth, which
                                // equals extraHeight here.
                                if (event.getX() >= (itemRect.left - (extraWidth - itemRect.width()) / 2)
                                        && event.getX() <= (itemRect.right + (extraWidth - itemRect.width()) / 2)
                                        && event.getY() >= (itemRect.top - (extraWidth - itemRect.height()) / 2)
                                        && event.getY() <= (itemRect.bottom + (extraWidth - itemRect.height()) / 2)) {
                                    ((RadioButton) view).setChecked(true);
                                    // The touch is consumed once a button is checked, so the
                                    // buttons after it are not tested.
                                    return true;
                                }
                            }
                        }
                    }
                }
                // A touch outside every grown area is not consumed.
                return false;
            }
        });
    }

}
