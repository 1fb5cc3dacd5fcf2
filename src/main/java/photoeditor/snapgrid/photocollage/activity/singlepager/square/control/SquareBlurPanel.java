/*
 * Inflates a blur control made of a none button and a seek bar, and forwards both to an optional
 * BlurPanelListener. The owner sets the listener after construction; until then, input is ignored.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import photoeditor.snapgrid.photocollage.R;

public class SquareBlurPanel extends LinearLayout
{

	private View noneView;

	private BlurPanelListener listener;
	private SeekBar seekBar;

	private Context context;

	public static interface BlurPanelListener
	{
		void onProgressChanged(int progress);

		void onNoneClicked();
	}

	/**
	 * The handlers read this field on each event, so a listener set later takes effect at once.
	 */
	public void setOnSqureBlurChangelistener(BlurPanelListener listener)
	{
		this.listener = listener;
	}

	public SquareBlurPanel(Context context)
	{
		super(context);
		this.context = context;
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.square_blur, this, true);

		noneView = findViewById(R.id.rl_none);
		noneView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (listener != null)
					listener.onNoneClicked();
			}
		});

		seekBar = (SeekBar) findViewById(R.id.blur_seekbar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			// Progress is reported only when the finger lifts, so a drag from 0 to 50 gives one
			// call with 50 rather than one call per step; changes made in code are never reported.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				if (listener != null)
					listener.onProgressChanged(seekBar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}
		});
	}
}
