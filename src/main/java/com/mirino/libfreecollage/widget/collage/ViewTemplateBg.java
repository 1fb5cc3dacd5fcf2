/*
 * Presents a horizontal strip of nine background choices and turns each tap into a
 * TemplateBgListener callback. initBgList fixes the item order, and onItemClick maps each position
 * to an action. Position 0 reports no background, 1 opens a color picker dialog, 2 opens a
 * gradient dialog, and 3 to 8 place a ViewTemplateImageBg sub-panel inside pagerLayout, fed by a
 * BackgroundList built from a per-position tag. Both dialogs are built on first use and reused
 * after that. The sub-panel stays until its back button or onKey removes it, and release tears
 * down the sub-panels and the strip's adapter.
 */
package com.mirino.libfreecollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libfreecollage.R;
import com.mirino.libfreecollage.background.BackgroundList;
import com.mirino.libfreecollage.widget.KeyEventListener;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.ResourceItem.ResourceType;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.lib.widget.listener.BarListener;
import org.win.lib.widget.colorgradient.GradientPickerView;
import org.win.lib.widget.colorpicker.ColorPickerView;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener ,KeyEventListener{
	
	/**
	 * Receives the outcome of each choice. A callback fires only when a listener has been set, and
	 * image results arrive as a new ResourceBitmap that carries only the item's asset-typed icon
	 * and image paths.
	 */
	public interface TemplateBgListener
	{
		public void onNoBackgroundSelected();
		public void onColorSelected(int color);
		public void onGradientSelected(Drawable drawable);
		public void onImageSelected(ResourceItem imageItem);
	}

	private TemplateBgListener listener;
	private WBHorizontalListView bgList;
	ResourceListAdapter bgAdapter;
	private ViewTemplateColorBg colorBg;
	private ViewTemplateImageBg imageBg;
	private FrameLayout pagerLayout;
	/**
	 * Last color reported by the picker. It seeds the picker when the picker is first created and
	 * is pushed back into it each time the color dialog reopens.
	 */
	private int currentColor = Color.WHITE;
	public ViewTemplateBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_bg, this, true);
		
		pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);
		bgList = (WBHorizontalListView) findViewById(R.id.bgList);
		initBgList();
	}
	
	public void setOnTemplateBgSeletorListener(TemplateBgListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Overrides the View method without calling super, so it only records the color for the picker
	 * and leaves this view's own background unchanged.
	 */
	@Override
	public void setBackgroundColor(int color)
	{
		currentColor = color;
	}
	
	private void initBgList()
	{
		ResourceBitmap noneItem = new ResourceBitmap();
		noneItem.setName("resNone");
		noneItem.setImageType(ResourceType.RES);
		noneItem.setImageID(R.drawable.bj_1);
		noneItem.setImageFileName("");
		noneItem.setIconType(ResourceType.ASSERT);
		
		ResourceBitmap colorItem = new ResourceBitmap();
		colorItem.setName("resColorPick");
		colorItem.setImageType(ResourceType.RES);
		colorItem.setImageID(R.drawable.bj_2);
		colorItem.setImageFileName("");
		colorItem.setIconType(ResourceType.ASSERT);
		
		
		ResourceBitmap gradientItem = new ResourceBitmap();
		gradientItem.setName("resImgBg");
		gradientItem.setImageType(ResourceType.ASSERT);
		gradientItem.setImageFileName("bg/total/gradient.png");
		gradientItem.setIconType(ResourceType.ASSERT);
		
		ResourceBitmap dotItem = new ResourceBitmap();
		dotItem.setName("resImgBg");
		dotItem.setImageType(ResourceType.ASSERT);
		dotItem.setImageFileName("bg/total/dot.png");
		dotItem.setIconType(ResourceType.ASSERT);		
		
		ResourceBitmap lineItem = new ResourceBitmap();
		lineItem.setName("resImgLine");
		lineItem.setImageType(ResourceType.ASSERT);
		lineItem.setImageFileName("bg/total/line.png");
		lineItem.setIconType(ResourceType.ASSERT);
		
		ResourceBitmap simpleItem = new ResourceBitmap();
		simpleItem.setName("resImgSimple");
		simpleItem.setImageType(ResourceType.ASSERT);
		simpleItem.setImageFileName("bg/total/simple.png");
		simpleItem.setIconType(ResourceType.ASSERT);
		
		ResourceBitmap gridItem = new ResourceBitmap();
		gridItem.setName("resImgGrid");
		gridItem.setImageType(ResourceType.ASSERT);
		gridItem.setImageFileName("bg/total/grid.png");
		gridItem.setIconType(ResourceType.ASSERT);
		
		ResourceBitmap graphImg = new ResourceBitmap();
		graphImg.setName("resImgGraph");
		graphImg.setImageType(ResourceType.ASSERT);
		graphImg.setImageFileName("bg/total/graph.png");
		graphImg.setIconType(ResourceType.ASSERT);
		
		
		ResourceBitmap textImg = new ResourceBitmap();
		textImg.setName("resImgTexture");
		textImg.setImageType(ResourceType.ASSERT);
		textImg.setImageFileName("bg/total/texture.png");
		textImg.setIconType(ResourceType.ASSERT);
		
		// The array order is the contract with onItemClick: index 0 is the none entry, 1 the color
		// picker, 2 the gradient, and 3 to 8 the image categories. Adding or reordering items
		// means changing the position checks there to match.
		ResourceItem items[] = new ResourceItem[]{noneItem, colorItem, gradientItem,dotItem,lineItem,simpleItem,
				gridItem,graphImg,textImg};
		// Dispose any previous adapter before building the new one, so a repeated call does not
		// leave the old adapter undisposed.
		if (bgAdapter != null)
		{
			bgAdapter.dispose();
		}
		bgAdapter = null;
		bgAdapter = new ResourceListAdapter(getContext(), items);
		bgList.setAdapter(bgAdapter);
		bgList.setOnItemClickListener(this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Highlight the tapped entry before acting. The checks below are independent ifs, and at
		// most one of them matches because positions 0 to 8 are distinct. Any other position only
		// changes the highlight.
		bgAdapter.setSelectPosition(position);
		
		
		if(0 == position){
			selectNoBackground();
		}
		if(1 == position){
			showColorDialog();
		}
			
		if(2 == position){
			showGradientDialog();//渐变色
		}
		
		if(3 == position){
			// Positions 3 to 8 each pass a fixed tag to showImageBg, where it chooses what
			// BackgroundList loads. The mapping is not in sequence: for example, position 3 uses
			// 65282 and position 6 uses 65281.
			showImageBg(65282);//bg底纹
		}
		
		if(4 == position){
			showImageBg(65285);//线条
		}
		
		if(5 == position){
			showImageBg(65283);//简洁颜色
		}
		if(6 == position){
			showImageBg(65281);
		}
		if(7 == position){
			showImageBg(65284);//图形
		}
		if(8 == position){
			showImageBg(65286);
		}
	}
	
	protected void selectNoBackground() {
		if (listener != null)
		{
			listener.onNoBackgroundSelected();
		}
	}
	
	AlertDialog gradientDialog,colorDialog;
	ColorPickerView colorPicker;
	GradientPickerView gradientView;

	protected void showGradientDialog()
	{	
		// The picker and dialog are built once, with start and end colors taken from resources. On
		// later calls the existing picker is reset instead, so each opening starts from that reset
		// state rather than from the last gradient chosen.
		if (gradientDialog == null)
		{
			gradientView = new GradientPickerView (getContext(),new int[]{getResources().getColor(R.color.gradient_start_color),
																  getResources().getColor(R.color.gradient_end_color)});
			gradientDialog = new AlertDialog.Builder(getContext())
			.setTitle(null)
			.setView(gradientView)
			.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							if (listener != null)
							{
								// Only OK reports a gradient; cancel dismisses the dialog without
								// any callback.
								listener.onGradientSelected(gradientView.getGradientDrawable());
							}
						}
					})
			.setNegativeButton(R.string.alert_dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					}).create();
		}
		else
		{
			gradientView.reset();
		}

		gradientDialog.show();
	}
	
	protected void showColorDialog()
	{
		if (colorDialog == null)
		{
			// Created with currentColor, so the first opening shows white unless
			// setBackgroundColor has already run.
			colorPicker = new ColorPickerView(getContext(), currentColor);
			colorPicker.setOnColorChangedListener(new BarListener() {
				
				@Override
				public void onColorChanged(int color) {
					// Every change from the picker both updates currentColor and goes to the
					// listener, so the next opening resumes from that color.
					setBackgroundColor(color);
					if (listener != null)
					{
						listener.onColorSelected(color);
					}
				}
			});
			colorPicker.setAlphaSliderVisible(false);
			colorPicker.setHexValueEnabled(false);
			
			colorDialog = new AlertDialog.Builder(getContext())
			.setTitle(null)
			.setView(colorPicker)
			.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// OK only calls applyColor; the listener receives colors through the
							// BarListener above, not from this button.
							colorPicker.applyColor();
						}
					})
			.setNegativeButton(R.string.alert_dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					}).create();
		}
		else
		{
			// The dialog is reused, so currentColor is pushed back into the picker before it is
			// shown.
			colorPicker.setColor(currentColor);
		}

		colorDialog.show();
	}
	
	protected void showImageBg(final int tagID) {
		// A sub-panel is built only when none is showing. While one is open, a tap on another
		// image category does nothing here, so that tag takes effect only after back closes the
		// current panel.
		if(null == imageBg){
			imageBg = new ViewTemplateImageBg(getContext(), null);
			BackgroundList bgImageManager = new BackgroundList(getContext(),tagID);
			imageBg.setBgImageManager(bgImageManager);
			
			imageBg.setOnTemplateImageBgSeletorListener(new ViewTemplateImageBg.ImageBgListener() {
				
				@Override
				public void onImageSelected(ResourceItem imageItem) {
					// copy only the asset-based icon and image of the picked item
					ResourceBitmap retImg = new ResourceBitmap();
					retImg.setName(imageItem.getName());
					
					// The cast requires the supplied item to be a ResourceBitmap; any other
					// ResourceItem throws ClassCastException.
					ResourceBitmap curImgItem = (ResourceBitmap)imageItem;
					
					if(curImgItem.getIconType() == ResourceType.ASSERT)
					{
						retImg.setIconType(ResourceType.ASSERT);
						retImg.setIconFileName(curImgItem.getIconFileName());
					}
							
					if(curImgItem.getImageType() == ResourceType.ASSERT){
						retImg.setImageType(ResourceType.ASSERT);
						retImg.setImageFileName(curImgItem.getImageFileName());
					}
					
					if (listener != null)
					{
						listener.onImageSelected(retImg);								
					}
				}
				
				@Override
				public void onBackClicked() {
					//点击返回
					pagerLayout.removeView(imageBg);
					// Clearing the field lets the next image-category tap build a fresh panel with
					// its own tag.
					imageBg = null;
				}
			});
			pagerLayout.addView(imageBg);
		}

	}
	
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// Closes the innermost panel first: the image panel if one is open, otherwise a color
		// panel. Returning true marks the key as consumed, and false leaves it to the caller when
		// nothing is open.
		if (imageBg != null)
		{
			pagerLayout.removeView(imageBg);
			imageBg = null;
			return true;
		}
		if (colorBg != null)
		{
			pagerLayout.removeView(colorBg);
			colorBg = null;
			return true;
		}
		return false;
	}
	
	/**
	 * Releases any open sub-panel, then detaches and disposes the strip's adapter. bgList is set
	 * to null, so list work through this view ends here.
	 */
	public void release()
	{
		if (imageBg != null)
		{
			imageBg.release();
		}
		if (colorBg != null)
		{
			colorBg.release();
		}
		if (bgList != null)
		{
			bgList.setAdapter(null);
			bgList = null;
		}
		if (bgAdapter != null)
		{
			bgAdapter.dispose();
		}
		bgAdapter = null;
	}
}
