/*
 * Inflates a blur control panel and turns its three touch points into listener callbacks: the
 * return button, the blur image and a seek bar whose progress is reported as a ratio (progress
 * divided by 100). Only the return button checks for a missing listener, so
 * setOnFreedomBlurStyleListener must be called before the seek bar is moved or the image tapped.
 * setBlurSeekBarRatio and setBlurImage let the owner push state back into the panel.
 */
package com.mirino.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mirino.libfreecollage.R;

import photoeditor.snapgrid.photocollage.activity.singlepager.widget.NoRecycleImageView;

public class ViewFreeBlurBar extends RelativeLayout{
	private SeekBar seekBar;
	/**
	 * Last progress seen when a drag ends; starts at 20.
	 */
	int progress = 20;
	private FrameLayout returnLayout;
	private NoRecycleImageView blurImage;
	private View addImage;
	private Context context;
	
	public ViewFreeBlurBar(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_blur, this, true);
		returnLayout = (FrameLayout) findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onReturnClicked3();
				}
			}
		});
		
		seekBar = (SeekBar) findViewById(R.id.blur_seekbar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// One report per drag: the value is sent only when tracking stops, e.g. progress
				// 35 is sent as 0.35.
				progress = seekBar.getProgress();
				float temp = (float)ViewFreeBlurBar.this.seekBar.getProgress()/(float)100;
				listener.onBlurRatioChanged(temp);
				
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				
			}
			/**
			 * a ratio of 0 is reported at once, other ratios when tracking stops
			 */
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Progress 0 is forwarded at once, also for a programmatic setProgress(0), because
				// fromUser is not checked; a drag that ends at 0 therefore reports 0 twice.
				float temp = (float)ViewFreeBlurBar.this.seekBar.getProgress()/(float)100;
				if(temp==0){
					listener.onBlurRatioChanged(temp);
				}
			
			}
		} );
		
		blurImage = (NoRecycleImageView) findViewById(R.id.img_blur);
		blurImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onBlurImageClicked();
			}
		});
		
		addImage = findViewById(R.id.img_add);
	}
	
	public void setBlurImage(Bitmap bitmap){
		// A null or recycled bitmap is ignored and the current image stays.
		if(bitmap!=null && !bitmap.isRecycled()){
			blurImage.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Sets the raw progress; only 0 produces a callback, through onProgressChanged, so other
	 * values change the bar without notifying the listener.
	 */
	public void setBlurSeekBarRatio(int ratio){
		seekBar.setProgress(ratio);
	}
	
	/**
	 * Hiding uses INVISIBLE, so the add icon keeps its space in the layout.
	 */
	public void setImgAddVisible(boolean isVisible){
		if(isVisible){
			addImage.setVisibility(View.VISIBLE);
		}else{
			addImage.setVisibility(View.INVISIBLE);
		}
	}
	
	public void reset()
	{
	
	}

	 private OnFreedomBlurStyleListener listener;
	    
	   public interface OnFreedomBlurStyleListener
		{
			public void onReturnClicked3();
			public void onBlurRatioChanged(float ratio);
			public void onBlurImageClicked();
		}
		
		public void setOnFreedomBlurStyleListener(OnFreedomBlurStyleListener listener)
		{
			this.listener = listener;
		}
}
