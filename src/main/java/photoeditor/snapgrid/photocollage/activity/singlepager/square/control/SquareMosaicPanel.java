/*
 * Inflates a mosaic control with two choices, none and mosaic, and turns each click into the
 * matching MosaicPanelListener call. There is no strength setting, and both clicks are ignored
 * while no listener is set.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.square.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import photoeditor.snapgrid.photocollage.R;

public class SquareMosaicPanel extends LinearLayout
{

	private View mosaicView, noneView;

	private MosaicPanelListener listener;
	private Context context;

	public static interface MosaicPanelListener
	{
		void onMosaicClicked();

		void onNoneClicked();
	}

	public void setOnSqureMosicalistener(MosaicPanelListener listener)
	{
		this.listener = listener;
	}

	public SquareMosaicPanel(Context context)
	{
		super(context);
		this.context = context;
		initView(context);
	}

	private void initView(Context context)
	{
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.square_mosica, this, true);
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

		// The mosaic choice carries no value; the listener alone decides what applying it means.
		mosaicView = findViewById(R.id.rl_mosica);
		mosaicView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (listener != null)
					listener.onMosaicClicked();
			}
		});
	}
}
