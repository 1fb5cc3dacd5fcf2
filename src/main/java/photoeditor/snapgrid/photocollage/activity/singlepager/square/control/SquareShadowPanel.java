/*
 * Provides the shadow control with the same layout and view ids as the blur panel, a none button
 * plus a seek bar, and forwards both to an optional ShadowPanelListener. Input is ignored until
 * the owner sets the listener.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import photoeditor.snapgrid.photocollage.R;

public class SquareShadowPanel extends LinearLayout
{

	private View noneView;

	private ShadowPanelListener listener;
	private SeekBar seekBar;

	private Context context;

	public static interface ShadowPanelListener
	{
		void onProgressChanged(int progress);

		void onNoneClicked();
	}

	public void setOnSqureBlurChangelistener(ShadowPanelListener listener)
	{
		this.listener = listener;
	}

	public SquareShadowPanel(Context context)
	{
		super(context);
		this.context = context;
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Shares the blur panel's layout, so any change to that layout affects both panels.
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

			// Commits only on release: a drag ends in one onProgressChanged call with the final
			// value, and changes made in code are not reported.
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
