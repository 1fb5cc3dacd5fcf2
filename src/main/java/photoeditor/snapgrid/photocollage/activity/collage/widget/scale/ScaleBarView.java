/*
 * Lists aspect-ratio choices and resizes the collage's TemplateView to the tapped ratio within a
 * bounding box. initView fills a BackgroundItemAdapter with every item of a ScaleTemplateSource
 * and marks the ratio index saved in CollageConfig. A tap records the index in CollageConfig and
 * calls applyScale. applyScale fits the largest rectangle of that height-to-width ratio into
 * maxWidth by maxHeight and resizes the view. It then stores the size in CollageConfig and
 * re-applies the template in a later message. setTemplate must supply the view and bounds before
 * any tap.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.scale;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.widget.scale.ScaleRes;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;
import photoeditor.snapgrid.photocollage.activity.collage.widget.background.BackgroundItemAdapter;

public class ScaleBarView extends SubToolbarBase implements AdapterView.OnItemClickListener {

	private WBHorizontalListView templateList;
	private BackgroundItemAdapter backgroundAdapter;
	private ScaleTemplateSource scaleSource;
	private TemplateView templateView;
	private int maxWidth;
	private int maxHeight;

	public ScaleBarView(Context context) {
		super(context);

	}

	public ScaleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void inflateContent(ViewGroup container) {
		LayoutInflater factory = LayoutInflater.from(getContext());
		View view = factory.inflate(R.layout.common_collage_template, null, false);
		templateList = (WBHorizontalListView) view.findViewById(R.id.hrzTemplate);
		initView();
		container.addView(view);
	}

	private void initView() {
		scaleSource = new ScaleTemplateSource(getContext());
		int count = scaleSource.getCount();
		ResourceItem[] templates = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			ResourceItem resourceItem = scaleSource.getResourceItem(i);
			templates[i] = resourceItem;
		}
		if (backgroundAdapter != null) {
			backgroundAdapter.release();
		}
		backgroundAdapter = new BackgroundItemAdapter(getContext(), templates);
		backgroundAdapter.setSelectedPosition(CollageConfig.getScaleIndex());
		templateList.setAdapter(backgroundAdapter);
		templateList.setOnItemClickListener(this);
	}

	public ScaleBarView setTemplate(TemplateView templateView, int maxHeight, int maxWidth) {
		this.templateView = templateView;
		this.maxHeight = maxHeight;
		this.maxWidth = maxWidth;
		return this;
	}

	/**
	 * dheight is height divided by width. The width stays at maxWidth when the resulting height
	 * fits; otherwise the height stays at maxHeight. E.g. with bounds 1000 wide and 800 high and a
	 * ratio of 1.5, 1000*1.5 = 1500 exceeds 800, so the height is 800 and the width is
	 * (int)(800/1.5+0.5) = 533. Adding 0.5 before the int cast rounds positive sizes to the
	 * nearest pixel.
	 */
	public void applyScale(float dheight) {

		// The template view must sit in a FrameLayout, since its layout params are cast to
		// FrameLayout.LayoutParams.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
		if (maxHeight > (int) (maxWidth * dheight + 0.5f)) {
			params.width = maxWidth;
			params.height = (int) (maxWidth * dheight + 0.5f);
		} else {
			params.width = (int) (maxHeight / dheight + 0.5f);
			params.height = maxHeight;
		}
		templateView.resizeTemplate((CollageTemplate) null, params.height, params.width);
		CollageConfig.setCollageSize(params.height, params.width);
		// The template is set through a Handler on the current thread's Looper, so it runs only
		// after the current message, including this resize, has finished.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				templateView.setTemplate(CollageConfig.getTemplate());
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Read from scaleSource by the same position the adapter shows, since both follow the
		// source's order.
		ScaleRes scaleItem = (ScaleRes) scaleSource.getResourceItem(position);
		// Uses the same scroll formula as the frame bar; e.g. position 4 scrolls two item widths,
		// and positions 0 and 1 give a negative offset.
		templateList.scrollTo((int) ((position - 2) * getResources().getDimension(R.dimen.adapter_item_container_size)));
		backgroundAdapter.setSelectedPosition(position);
		CollageConfig.setScaleIndex(position);
		applyScale(scaleItem.getScale());
	}

	@Override
	public void reset() {
		templateList.setAdapter(null);
		// Releases the adapter's resources only after the list has stopped using it.
		if (backgroundAdapter != null) {
			backgroundAdapter.release();
			backgroundAdapter = null;
		}
		super.reset();
	}
}
