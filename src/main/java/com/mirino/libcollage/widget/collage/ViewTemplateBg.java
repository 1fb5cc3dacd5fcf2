/*
 * A background picker panel. It shows a horizontal list of nine resource entries. A tap picks, by
 * list position, one of: no background, a color picker dialog, a gradient picker dialog, or an
 * image panel built with a type code and added to layoutPager. Each choice is reported through
 * TemplateBgListener. Both dialogs are built on first use and reused after that. The image panel
 * exists only while it is shown and is removed by its own close callback or by handleKeyDown.
 * release tears down the panel, list and adapter, and must be called last.
 */
package com.mirino.libcollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libcollage.R;
import com.mirino.libcollage.resource.background.BackgroundResourceProvider;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.lib.widget.listener.BarListener;
import org.win.lib.widget.colorgradient.GradientPickerView;
import org.win.lib.widget.colorpicker.ColorPickerView;

/**
 * For Collage 第一页 模板背景选择器
 */
@SuppressWarnings({"UnusedDeclaration", "ResultOfMethodCallIgnored"})
public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, KeyHandler
{
	ResourceListAdapter resAdapter;		// 背景列表适配器
	private WBHorizontalListView bgList;	// 背景列表框
	// -1 is 0xFFFFFFFF as an ARGB int. It seeds the color picker until a color is set.
	private int bgColor = -1;
	private FrameLayout layoutPager;    // 用于承载背景图片选择面板的父容器
	// May be null; every callback path checks it before use.
	private TemplateBgListener listener;

	// Not null only while the image panel is in layoutPager. handleKeyDown and release use that to
	// know whether it is open.
	private ViewTemplateImageBg imageBg;
	private ViewTemplateColorBg colorBg;

	public ViewTemplateBg(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_view_template_bg, this, true);

		layoutPager = (FrameLayout) findViewById(R.id.layout_pager);

		bgList = (WBHorizontalListView) findViewById(R.id.bgList);

		// Must run after bgList is found, because it attaches the adapter and click listener to
		// it.
		initResources();
	}

	/**
	 * 设置template bg listener.接收器
	 *
	 * @param l
	 */
	public void setOnTemplateBgSeletorListener(TemplateBgListener l)
	{
		listener = l;
	}

	// Only stores the color for the color picker. The parent is not called, so this view's own
	// background does not change.
	@Override
	public void setBackgroundColor(int color)
	{
		bgColor = color;
	}

	private void initResources()
	{
		ResourceBitmap resColorPick = new ResourceBitmap();
		resColorPick.setName("resColorPick");
		resColorPick.setIconType(ResourceItem.ResourceType.RES);
		resColorPick.setIconId(R.drawable.bj_2);
		resColorPick.setIconFileName("");
		resColorPick.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resNone = new ResourceBitmap();
		resNone.setName("resNone");
		resNone.setIconType(ResourceItem.ResourceType.RES);
		resNone.setIconId(R.drawable.bj_1);
		resNone.setIconFileName("");
		resNone.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgGradient = new ResourceBitmap();
		resImgBgGradient.setName("resImgBg");
		resImgBgGradient.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgGradient.setIconFileName("bg/total/gradient.png");
		resImgBgGradient.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgDot = new ResourceBitmap();
		resImgBgDot.setName("resImgBg");
		resImgBgDot.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgDot.setIconFileName("bg/total/dot.png");
		resImgBgDot.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgLine = new ResourceBitmap();
		resImgBgLine.setName("resImgLine");
		resImgBgLine.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgLine.setIconFileName("bg/total/line.png");
		resImgBgLine.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgSimple = new ResourceBitmap();
		resImgBgSimple.setName("resImgSimple");
		resImgBgSimple.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgSimple.setIconFileName("bg/total/simple.png");
		resImgBgSimple.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgGrid = new ResourceBitmap();
		resImgBgGrid.setName("resImgGrid");
		resImgBgGrid.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgGrid.setIconFileName("bg/total/grid.png");
		resImgBgGrid.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgGraph = new ResourceBitmap();
		resImgBgGraph.setName("resImgGraph");
		resImgBgGraph.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgGraph.setIconFileName("bg/total/graph.png");
		resImgBgGraph.setImageType(ResourceItem.ResourceType.ASSERT);

		ResourceBitmap resImgBgTexture = new ResourceBitmap();
		resImgBgTexture.setName("resImgTexture");
		resImgBgTexture.setIconType(ResourceItem.ResourceType.ASSERT);
		resImgBgTexture.setIconFileName("bg/total/texture.png");
		resImgBgTexture.setImageType(ResourceItem.ResourceType.ASSERT);

		// The order of this array is what onItemClick relies on. Position 0 is none, 1 is color, 2
		// is gradient, and 3 to 8 are image categories. Reordering entries means changing the
		// position checks too.
		ResourceItem[] rItems = new ResourceItem[]
		{
                resNone,
                resColorPick,
				resImgBgGradient,
				resImgBgDot,
				resImgBgLine,
				resImgBgSimple,
				resImgBgGrid,
				resImgBgGraph,
				resImgBgTexture
		};

		// Disposes any earlier adapter first, so calling this again doesn't leave the old one
		// holding its resources.
		if (resAdapter != null)
			resAdapter.dispose();
		resAdapter = null;
		resAdapter = new ResourceListAdapter(getContext(), rItems);

		bgList.setAdapter(resAdapter);
		bgList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapEdvi, View view, int position, long rowID)
	{
		// The highlight moves for every tapped position before the action runs, including position
		// 0.
		resAdapter.setSelectPosition(position);	// 更新选中项

		// At most one of these checks matches. A position above 8 would only move the highlight.
		if (position == 0) {
			selectNone();
		}

		if (position == 1)
		{
			showColorPicker();
		}

		if (position == 2)
		{
			showGradientPicker();
		}

		if (position == 3)
		{
			// Each image entry passes its own fixed type code to showImagePicker unchanged, where
			// it builds the BackgroundResourceProvider.
			showImagePicker(65282);
		}

		if (position == 4)
		{
			showImagePicker(65285);
		}

		if (position == 5)
		{
			showImagePicker(65283);
		}

		if (position == 6)
		{
			showImagePicker(65281);
		}

		if (position == 7)
		{
			showImagePicker(65284);
		}

		if (position == 8)
		{
			showImagePicker(65286);
		}
	}

	protected void selectNone()
	{
		if(listener != null) {
			listener.onNoneSelected();
		}
	}

    // Built together on the first gradient request and kept for later shows, so the dialog and
    // picker are reused.
    AlertDialog gradientDialog;
    GradientPickerView gradientPicker;

    protected void showGradientPicker()
    {
        if (gradientDialog == null)
        {
            // 获取配置的渐变色
            Resources resources = getResources();
            int startColor = resources.getColor(R.color.collage_gradient_start_color);
            int endColor = resources.getColor(R.color.collage_gradient_end_color);
            // The picker starts from the start and end colors defined in the color resources.
            gradientPicker = new GradientPickerView(getContext(), new int[]{startColor, endColor});

            gradientDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(gradientPicker)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if(listener != null) {
                                // The drawable is read from the picker only when OK is pressed.
                                // Cancel closes the dialog with no callback.
                                listener.onGradientSelected(gradientPicker.getGradientDrawable());
                            }
                        }
                    })
                    .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    })
                    .create();
        }
        else
        {
            // A reused picker is reset before it is shown again.
            gradientPicker.reset();
        }

        gradientDialog.show();
    }

    AlertDialog colorDialog;
    ColorPickerView colorPicker;

    protected void showColorPicker()
    {
        if (colorDialog == null)
        {
            // The first creation seeds the picker with bgColor. Later shows call setColor(bgColor)
            // instead.
            colorPicker = new ColorPickerView(getContext(), bgColor);
            colorPicker.setOnColorChangedListener(new BarListener()
            {
                @Override
                public void onColorChanged(int color)
                {
                    // Storing the color through the overridden setter makes the next
                    // showColorPicker start from this color. Then the listener is told.
                    setBackgroundColor(color);
                    if(listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            colorPicker.setAlphaSliderVisible(false);
            colorPicker.setHexValueEnabled(false);

            colorDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(colorPicker)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // OK calls applyColor on the picker; Cancel does nothing.
                            colorPicker.applyColor();
                        }
                    })
                    .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    })
                    .create();
        }
        else
        {
            colorPicker.setColor(bgColor);
        }

        colorDialog.show();
    }

	protected void showImagePicker(int type)
	{
		// If a panel is already open, the call does nothing and this type is not used. A new type
		// takes effect only after onClose or handleKeyDown has removed the panel.
		if (imageBg == null)
		{
			imageBg = new ViewTemplateImageBg(getContext(), null);
            BackgroundResourceProvider mgr = new BackgroundResourceProvider(getContext(), type);
			imageBg.setBgImageManager(mgr);
			imageBg.setOnTemplateImageBgSeletorListener(new ViewTemplateImageBg.ImageBgListener()
			{
				@Override
				public void onImageBgSelected(ResourceItem item)
				{
                    ResourceBitmap resultItem = new ResourceBitmap(); // 不用传递原始item
                    resultItem.setName(item.getName());

                    // The cast assumes the provider only hands out ResourceBitmap items. Image and
                    // icon fields are copied only when they are ASSERT typed; otherwise the new
                    // item keeps its defaults.
                    ResourceBitmap bItem = (ResourceBitmap)item;
                    if (bItem.getImageType() == ResourceItem.ResourceType.ASSERT)
                    {
                        resultItem.setImageType(ResourceItem.ResourceType.ASSERT);
                        resultItem.setImageFileName(bItem.getImageFileName());
                    }
                    if (bItem.getIconType() == ResourceItem.ResourceType.ASSERT)
                    {
                        resultItem.setIconType(ResourceItem.ResourceType.ASSERT);
                        resultItem.setIconFileName(bItem.getIconFileName());
                    }

                    if(listener != null) {
                        listener.onResourceSelected(resultItem);
                    }
                }

				@Override
				public void onClose()
				{
					// Clearing the field lets the next image tap build a fresh panel with a new
					// provider.
					layoutPager.removeView(imageBg);
					imageBg = null;
				}
			});
			layoutPager.addView(imageBg);
		}
	}

	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event)
	{
		// The image panel is closed first. A true return tells the caller the key was used; false
		// means no panel was open.
		if (imageBg != null)
		{
			layoutPager.removeView(imageBg);
			imageBg = null;
			return true;
		}

        if (colorBg != null)
        {
            layoutPager.removeView(colorBg);
            colorBg = null;
            return true;
        }

        return false;
	}

	public interface TemplateBgListener
	{
        public void onNoneSelected();
        public void onColorSelected(int color);
        public void onGradientSelected(Drawable drawable);
        public void onResourceSelected(ResourceItem item);
	}

	// After this, bgList is null and the adapter is disposed. The view should not be used again.
	public void release()
	{
		if (imageBg != null)
			imageBg.release();
		if (colorBg != null)
			colorBg.removeAllViews();

		if(bgList != null)
		{
			bgList.setAdapter(null);
			bgList = null;
		}
		if (resAdapter != null)
			resAdapter.dispose();
		resAdapter = null;
	}
}
