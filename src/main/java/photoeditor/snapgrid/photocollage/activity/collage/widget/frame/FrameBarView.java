/*
 * Builds a horizontal strip of frame-border choices for the collage and applies the tapped one to
 * a TemplateView. inflateContent loads the list layout and calls initView. initView copies every
 * item of a FrameBorderManager into an array, gives the array to a FrameTemplateAdapter and marks
 * the index saved in CollageConfig as selected. A tap moves the highlight, writes the index and an
 * enabled flag back to CollageConfig, sets or clears the border on the template view and
 * re-applies the current template. Taps change nothing until setTemplateView supplies a view;
 * reset detaches the adapter, frees its bitmaps and drops the view.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mirino.libbecommoncollage.CollageConfig;
import com.mirino.libbecommoncollage.widget.frame.FrameBorderManager;

import org.cyvirix.libcommoncollage.frame.resource.border.FrameBorderRes;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;

public class FrameBarView extends SubToolbarBase implements AdapterView.OnItemClickListener {
	private WBHorizontalListView templateList;
	private FrameTemplateAdapter adapter;
	private FrameBorderManager templateSource;
	private TemplateView templateView;

	public FrameBarView(Context context) {
		super(context);

	}

	public FrameBarView(Context context, AttributeSet attrs) {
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
		// A new manager is built on each inflation, so list positions match the getResourceItem
		// positions that onItemClick reads.
		templateSource = new FrameBorderManager(getContext());
		int count = templateSource.getCount();
		ResourceItem[] templates = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			ResourceItem resourceItem = templateSource.getResourceItem(i);
			templates[i] = resourceItem;
		}
		// Frees the bitmaps of any earlier adapter before it is replaced, for the case where
		// initView runs again.
		if (adapter != null) {
			adapter.recycleHolders();
		}
		adapter = new FrameTemplateAdapter(getContext(), templates);
		adapter.setSelectedPosition(CollageConfig.getFrameIndex());
		templateList.setAdapter(adapter);
		templateList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Scrolls so the tapped item sits about two item widths from the left edge; e.g. position
		// 5 with a 60px item size scrolls to 180px, while positions 0 and 1 give a negative
		// offset.
		templateList.scrollTo((int) ((position - 2) * getResources().getDimension(R.dimen.adapter_item_container_size)));
		adapter.setSelectedPosition(position);
		// Without a template view a tap only moves the highlight and leaves CollageConfig
		// untouched.
		if (templateView != null) {
			CollageConfig.setFrameIndex(position);
			FrameBorderRes item = (FrameBorderRes) templateSource.getResourceItem(position);
			// The item named "ori" clears the border by passing a null resource; its enabled flag
			// still depends on the index, so it is false only when "ori" sits at position 0.
			if (item.getName().compareTo("ori") == 0) {
				boolean ison = CollageConfig.getFrameIndex() != 0;
				CollageConfig.setFrameEnabled(ison);
				templateView.setBorderResource(null);
				templateView.setTemplate(CollageConfig.getTemplate());
			} else {
				// For a real border the flag is likewise true unless the tapped position is 0.
				boolean ison = CollageConfig.getFrameIndex() != 0;
				CollageConfig.setFrameEnabled(ison);
				templateView.setBorderResource(item);
				templateView.setTemplate(CollageConfig.getTemplate());
			}
		}
	}

	public FrameBarView setTemplateView(TemplateView templateView) {
		this.templateView = templateView;
		return this;
	}

	@Override
	public void reset() {
		// Detaches the adapter from the list before the adapter's holders recycle their bitmaps.
		templateList.setAdapter(null);
		if (adapter != null) {
			adapter.recycleHolders();
			adapter = null;
		}
		templateView = null;
		super.reset();
	}
}
