/*
 * Shows a row of photo-edit buttons and applies each to the bound TemplateView. The filter button
 * attaches a PhotoEditFilterBarView, targeted at the view, inside the ly_filter_bar container. The
 * mirror buttons call mirror with -180 or 0, and the turn buttons rotate by -90 or 90 degrees.
 * Clicks do nothing until setTemplateView has supplied a view. While the filter bar is visible it
 * counts as this toolbar being shown, and hide releases it before hiding the toolbar.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cyvirix.libcommoncollage.view.TemplateView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;
import photoeditor.snapgrid.photocollage.activity.collage.widget.filter.PhotoEditFilterBarView;

public class TemplateViewEditBar2 extends SubToolbarBase implements View.OnClickListener {
	private PhotoEditFilterBarView filterBar;
	private TemplateView templateView;

	public TemplateViewEditBar2(Context context) {
		super(context);
	}

	public TemplateViewEditBar2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void inflateContent(ViewGroup container) {
		LayoutInflater factory = LayoutInflater.from(getContext());
		View view = factory.inflate(R.layout.collage_view_template_photoedit, container, false);
		view.findViewById(R.id.edit_filter).setOnClickListener(this);
		view.findViewById(R.id.edit_mirror_h).setOnClickListener(this);
		view.findViewById(R.id.edit_mirror_v).setOnClickListener(this);
		view.findViewById(R.id.edit_turn_left).setOnClickListener(this);
		view.findViewById(R.id.edit_turn_right).setOnClickListener(this);
		container.addView(view);
	}

	@Override
	public void onClick(View v) {
		// reset clears the template view, so after reset every button is ignored until a new view
		// is set.
		if (templateView != null) {
			if (v.getId() == R.id.edit_filter) {
				// The result of attachTo is kept so that isShown and hide can reach the filter bar
				// later.
				filterBar = PhotoEditFilterBarView.getInstance(getContext()).setTarget(templateView)
						.attachTo((FrameLayout) findViewById(R.id.ly_filter_bar));
			} else if (v.getId() == R.id.edit_mirror_h) {
				templateView.mirror(-180.0F);
			}
			if (v.getId() == R.id.edit_mirror_v) {
				templateView.mirror(0.0F);
			}
			if (v.getId() == R.id.edit_turn_left) {
				templateView.rotate(-90.0F);
			}
			if (v.getId() == R.id.edit_turn_right) {
				templateView.rotate(90.0F);
			}
		}
	}

	public TemplateViewEditBar2 setTemplateView(TemplateView templateView) {
		this.templateView = templateView;
		return this;
	}

	@Override
	public void reset() {
		templateView = null;
		super.reset();
	}

	@Override
	public boolean isShown() {
		if (filterBar != null && filterBar.isShown()) {
			return true;
		} else {
			return super.isShown();
		}
	}

	@Override
	public void hide() {
		// Releases the filter bar first and clears the reference, so a later isShown no longer
		// consults it.
		if (filterBar != null) {
			filterBar.release();
			filterBar = null;
		}
		super.hide();
	}
}
