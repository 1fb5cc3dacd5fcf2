/*
 * A bottom panel for adjusting blur: it titles itself and forwards the confirm button, the seek
 * bar and a tap on the preview image to one BlurStyleListener. Seek bar progress from 0 to 100
 * becomes a ratio from 0.0 to 1.0 for applyBlur. The host feeds back a preview bitmap, a starting
 * progress and whether the add marker shows.
 */
package photoeditor.snapgrid.photocollage.activity.free.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import photoeditor.snapgrid.photocollage.activity.singlepager.widget.NoRecycleImageView;

import photoeditor.snapgrid.photocollage.R;

public class BlurPanelView extends RelativeLayout{

	private Context context;
	private TextView titleView;
	private FrameLayout sureView;
	private NoRecycleImageView blurImageView;
	private SeekBar seekBar;
	private View addImageView;
	private BlurStyleListener styleListener;
	
	/**
	 * Progress at the last finger release, starting at 20.
	 */
	int blurRatio = 20;
	
	public BlurPanelView(Context context){
		super(context);
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_free_blur, this, true);
		
		titleView = (TextView)findViewById(R.id.fl_title);
		titleView.setText(R.string.common_blur);
		
		sureView = (FrameLayout)findViewById(R.id.fl_sure);
		sureView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(null != styleListener){
					styleListener.onSureClicked3();
				}
			}
		});
		
		seekBar = (SeekBar) findViewById(R.id.blur_seekbar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar arg0) {
				// The blur is applied once the finger lifts, not on every step; e.g. releasing at
				// 35 sends applyBlur(0.35).
				blurRatio = seekBar.getProgress();
				
				float ratio = ((float)(seekBar.getProgress()))/100.0f; 
				styleListener.applyBlur(ratio);
			}
			public void onStartTrackingTouch(SeekBar arg0) {
			}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				float ratio = ((float)(seekBar.getProgress()))/100.0f; 

				// Only a ratio of zero is applied while dragging
				if(ratio== 0.0f){
					styleListener.applyBlur(ratio);
				}
			}
		});
		
		blurImageView = (NoRecycleImageView)findViewById(R.id.img_blur);
		blurImageView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				styleListener.onImageClicked();
			}
		});
		
		addImageView = findViewById(R.id.img_add);
	}
	
	public void setBlurImage(Bitmap bitmap){
		// A null or recycled bitmap is ignored, so the previous preview stays on screen.
		if(null != bitmap && !bitmap.isRecycled()){
			blurImageView.setImageBitmap(bitmap);
		}
	}
	/**
	 * SeekBar also reports programmatic changes to onProgressChanged, so setting 0 here applies a
	 * zero blur at once; other values only move the thumb.
	 */
	public void setBlurSeekBarRatio(int ratio){
        seekBar.setProgress(ratio);
	}
	public void setImgAddVisible(boolean visible){
		if(visible){
			addImageView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the marker's space, so the surrounding layout does
			// not shift.
			addImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	
	
	public void setOnFreedomBlurStyleListener(BlurStyleListener listener){
		this.styleListener = listener;
	}
	
	public interface BlurStyleListener{
		public void onSureClicked3();
		public void applyBlur(float ratio);
		public void onImageClicked();
	}
}
