/*
 * A shadow settings panel with two seek bars, one for shadow color and one for shadow amount.
 * Changes go to a ShadowChangeListener with changeType 1 for the color bar and 2 for the value
 * bar. colorValue and shadowValue hold the last value set in code or dragged. Progress changes are
 * passed on only after a bar has had a touch start, so setProgress calls made before the first
 * touch notify no one.
 */
package com.mirino.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mirino.libcollage.R;

public class ViewShadowBar extends RelativeLayout
{
	static String TAG = "ViewShadowBarView";

	private View resizeLayout;
	private SeekBar colorSeekBar;
	private SeekBar valueSeekBar;
	public ShadowChangeListener listener;
	private boolean tracking = false;

	/**
	 * Set to 1 here.
	 */
	int mode = 1;

	int colorValue = 0;
	/**
	 * Defaults until setShadowValue is called or the value bar is dragged, for example 10 before
	 * any input.
	 */
	int shadowValue = 10;

	public ViewShadowBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_view_shadow_bar, this, true);

		resizeLayout =  findViewById(R.id.layout_resize);
		// A tap on the resize layout only writes a verbose log entry.
		resizeLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Log.v(TAG, "resize_function_layout");
			}
		});

		colorSeekBar = (SeekBar)findViewById(R.id.seekbarcolor);
		// Each bar gets its own listener instance. onProgressChanged tells the bars apart by
		// comparing the SeekBar reference.
		colorSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener());

		valueSeekBar = (SeekBar)findViewById(R.id.seekbarvalue);
		valueSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener());
	}

	public void setShadowColorValue(int value)
	{
		colorValue = value;
		// Sets the cached value first, then moves the bar. Once tracking is true, this setProgress
		// also reaches the listener with type 1 if the progress changed.
		colorSeekBar.setProgress(value);
	}

	public void setShadowValue(int value)
	{
		shadowValue = value;
		valueSeekBar.setProgress(value);
	}

    public void setEnable(Boolean isEnable) {
        // Only the value bar is toggled; the color bar stays enabled.
        valueSeekBar.setEnabled(isEnable);
    }

	public void setOnSeekBarChangeListener(ShadowChangeListener listener)
	{
		this.listener = listener;
	}

	class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener
	{
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Events before the first touch, or with no listener, are dropped. The cached fields
			// are then left unchanged as well.
			if (listener == null || !tracking)
			{
				return;
			}

            if (seekBar == colorSeekBar)
            {
                // The listener runs before colorValue is updated, so during the callback the field
                // still holds the previous value.
                listener.onShadowChanged(1, progress);
                colorValue = progress;
            }
            else if (seekBar == valueSeekBar)
            {
                listener.onShadowChanged(2, progress);
                shadowValue = progress;
            }
        }

		public void onStartTrackingTouch(SeekBar seekBar)
		{
			// Once set, the flag stays true in this class, so later programmatic progress changes
			// are passed on too.
			tracking = true;
		}

		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
	}

	public interface ShadowChangeListener
	{
		public void onShadowChanged(int changeType, int progress);
	}
}
