/*
 * Builds one collapsible background category. It has a header tile with the group's icon and name,
 * and a horizontal strip of item tiles that starts hidden. A header click hands both the header
 * and the strip to the listener, which decides whether to expand or collapse. A tile click hands
 * that tile's ResourceItem to the listener. The constructor builds both views, but they only
 * appear once attachViews adds them. recycleBitmaps later clears the header icon and any tile
 * bitmaps recorded during building.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirino.libcollage.resource.background.GradientBackgroundResource;

import java.util.HashMap;
import java.util.Map;

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background.BackgroundGroup;

public class HorGroupItemView extends LinearLayout {
	private BackgroundGroup data;
	/**
	 * Maps each tile ImageView to the bitmap it shows, so recycleBitmaps can clear and recycle
	 * them. Only items that are neither ColorResource nor GradientBackgroundResource get an entry.
	 */
	private Map<ImageView, Bitmap> bitmaps = new HashMap<ImageView, Bitmap>();
	private View header;
	private View content;
	private HorGroupItemListener listener;
	/**
	 * Header image view; recycleBitmaps uses null here to tell whether the header was built.
	 */
	ImageView icon;
	View backIcon;

	/**
	 * onItemToggle receives the header and the strip so the receiver can change the strip's
	 * visibility itself.
	 */
	public interface HorGroupItemListener {
		public void onItemToggle(View header, View content);
		public void onItemSelected(ResourceItem item);
	}

	public void setOnHorGroupViewItemListener(HorGroupItemListener listener) {
		this.listener = listener;
	}

	public HorGroupItemView(Context context, BackgroundGroup data) {
		super(context);
		// data must be assigned before init, because both builders read the group's icon, name and
		// items.
		this.data = data;
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		buildHeader();
		buildContent();
	}

	private void buildHeader() {
		header = View.inflate(getContext(), R.layout.hor_groupview_header,
				null);
		icon = (ImageView) header.findViewById(R.id.iv_header);
		backIcon = header.findViewById(R.id.fl_back);
		icon.setImageBitmap(data.getIcon());
		TextView title = (TextView) header.findViewById(R.id.tv_header);
		title.setText(data.getName());
		// content is read at click time, so it already refers to the strip that buildContent
		// assigns after this.
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemToggle(header, content);
				}
			}

		});
	}

	private void buildContent() {
		HorScrollLayout view = new HorScrollLayout(getContext());
		// Each item is drawn according to its type: a flat ColorDrawable, a gradient drawable, or
		// otherwise its icon bitmap. Every item must still be a ResourceItem, because the label
		// cast below applies to all of them.
		for (final Object item : data.getItems()) {
			View holder = View.inflate(getContext(),
					R.layout.hor_groupview_header, null);

			ImageView icon = (ImageView) holder.findViewById(R.id.iv_header);
			TextView title = (TextView) holder.findViewById(R.id.tv_header);
			// Gives each tile label a translucent black backing.
			title.setBackgroundColor(Color.parseColor("#50000000"));
			if (item instanceof ColorResource) {
				ColorResource c = (ColorResource) item;
				ColorDrawable colorDrawable = new ColorDrawable(c.getColor());
				colorDrawable
						.setBounds(0, 0, icon.getWidth(), icon.getHeight());
				icon.setImageDrawable(colorDrawable);
			} else if (item instanceof GradientBackgroundResource) {
				GradientBackgroundResource c = (GradientBackgroundResource) item;
				Drawable background = c.createDrawable();
				background.setBounds(0, 0, icon.getWidth(), icon.getHeight());
				// Shows a new drawable built from the created drawable's constant state. This cast
				// assumes createDrawable returns a GradientDrawable.
				icon.setImageDrawable(((GradientDrawable) background
						.getConstantState().newDrawable()));
			} else {
				ResourceItem entry = (ResourceItem) item;
				icon.setImageBitmap(entry.getIconBitmap());
				// The bitmap is recorded so recycleBitmaps can release it when the group is torn
				// down.
				bitmaps.put(icon, entry.getIconBitmap());
			}
			title.setText(((ResourceItem) item).getShowText());
			view.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			holder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemSelected((ResourceItem) item);
				}
			});
		}
		this.content = view;
		// The strip starts GONE; only the onItemToggle receiver makes it visible.
		content.setVisibility(View.GONE);
	}

	/**
	 * Adds the header first and the strip second, so in this horizontal layout the strip opens to
	 * the right of the header.
	 */
	public void attachViews() {
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		containerLp.leftMargin = ScreenUtil.dip2px(getContext(), 0);
		addView(content, containerLp);
		requestLayout();
	}

	/**
	 * Each image view is cleared before its bitmap is recycled, so no view keeps drawing a
	 * recycled bitmap. Any exception during this is ignored.
	 */
	public void recycleBitmaps() {
		try {
			if (icon != null) {
				icon.setImageBitmap(null);
				Bitmap bmp = data.getIcon();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
			if (bitmaps.size() != 0) {
				for (ImageView icon : bitmaps.keySet()) {
					icon.setImageBitmap(null);
					Bitmap bmp = bitmaps.get(icon);
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * INVISIBLE, not GONE, keeps the back icon's space, so the header size does not change when it
	 * toggles.
	 */
	public void setIsShowbackIconView(boolean isShow) {
		if(isShow == true){
			backIcon.setVisibility(View.VISIBLE);
		}else{
			backIcon.setVisibility(View.INVISIBLE);
		}
	}
}
