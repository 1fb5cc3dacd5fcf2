/*
 * A toolbar that inflates the common collage template layout and wires five item views so that a
 * tap reports a fixed integer index through one CommonClickListener. It also offers setters for
 * the preview bitmap and for whether the add image shows. The listener field is read only when a
 * tap happens, so it can be set at any time after construction.
 */
package com.mirino.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirino.libcollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.frame.view.BorderImageView;

public class CommonBarView extends RelativeLayout
{
	private BorderImageView blurImage;

	private View resetItem;
	private View scaleItem;
	private View blurItem;
	private View gradientItem;
	private View shadowItem;

	private View addImage;

	/**
	 * Stays null until a listener is set; while it is null, taps on the items are dropped.
	 */
	public CommonClickListener clickListener;

	public CommonBarView(Context context)
	{
		super(context);
		initView(context);
	}

	public CommonBarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	public void setOnCommonClickedListener(CommonClickListener listener)
	{
		clickListener = listener;
	}

	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot true makes the layout's views children of this bar, which
		// the findViewById lookups below rely on.
		inflater.inflate(R.layout.collage_view_template_common, this, true);

		resetItem =  findViewById(R.id.item_reset);
		// The index is the only thing a listener receives, so the order reset 0, scale 1, blur 2,
		// gradient 3, shadow 4 must not change.
		bindItem(resetItem, 0);

		scaleItem = findViewById(R.id.item_scale);
		bindItem(scaleItem, 1);

		blurItem = findViewById(R.id.item_blur);
		bindItem(blurItem, 2);

		gradientItem = findViewById(R.id.item_gradient);
		bindItem(gradientItem, 3);

		shadowItem = findViewById(R.id.item_shadow);
		bindItem(shadowItem, 4);

		blurImage = (BorderImageView)findViewById(R.id.img_blur);

		addImage = (View)findViewById(R.id.img_add);
	}

	/**
	 * The final index is captured by the anonymous listener, so each item keeps its own number.
	 */
	private void bindItem(View view, final int index)
	{
		view.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (clickListener != null)
				{
					clickListener.onCommonClick(index);
				}
			}

		});
	}

	public void setBlurImage(Bitmap bitmap)
	{
		// A recycled bitmap can't be drawn, so null or recycled input clears the image.
		if (bitmap != null && !bitmap.isRecycled())
			blurImage.setImageBitmap(bitmap);
		else
			blurImage.setImageBitmap(null);
	}

	public void setImgAddVisible(boolean v)
	{
		if (v)
		{
			addImage.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the view's space in the layout, so nearby views don't move when the
			// add image is hidden.
			addImage.setVisibility(View.INVISIBLE);
		}
	}

	public interface CommonClickListener
	{
		public void onCommonClick(int index);
	}
}
