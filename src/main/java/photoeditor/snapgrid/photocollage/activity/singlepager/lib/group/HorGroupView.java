/*
 * Builds the row of background choices. The row starts with one flat color tile per entry of a
 * CollageBackgroundList, followed by four expandable groups: color, gradient, mirage and picture.
 * This view listens to each group. Expanding a group hides the strip of the group toggled before
 * it, and collapsing animates the strip's width down to zero. Tile selections, expansion changes
 * and the header's screen x are passed to a HorGroupViewListener. pageCount drives even spacing in
 * wrapItem when every top-level tile fits on screen.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.mirino.libcollage.widget.background.CollageBackgroundList;

import org.win.lib.util.ScreenUtil;
import org.win.lib.resource.ColorResource;
import org.win.lib.resource.ResourceItem;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background.ColorBackgroundGroup;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background.GradientBackgroundGroup;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background.MirageBackgroundGroup;
import photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background.PicBackgroundGroup;

public class HorGroupView extends LinearLayout {
	/**
	 * Created with the view, so the delayed scroll report below runs on the thread that built it.
	 */
	private Handler handler = new Handler();
	/**
	 * Holds the four groups only so recycle can reach them.
	 */
	private List<HorGroupItemView> items = new ArrayList<HorGroupItemView>();
	/**
	 * The last toggled group and its strip, updated on every toggle, whether expanding or
	 * collapsing.
	 */
	private HorGroupItemView selectedItem;
	private View selectedView;

	private HorGroupViewListener listener;
	/**
	 * Counts the top-level tiles: the flat color entries plus the four groups. It stays 0 with the
	 * AttributeSet constructor, which turns off even spacing.
	 */
	private int pageCount;
	private int[] sourceIds;

	public HorGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HorGroupView(Context context, int[] sourceIds) {
		super(context);
		this.sourceIds = sourceIds;
		CollageBackgroundList bgList = new CollageBackgroundList(
				getContext(),
				2, sourceIds);
		// For example, a list of 3 entries gives 7 tiles. This must be set before init, because
		// populate calls wrapItem, which reads it.
		pageCount = 4 + bgList.getCount();
		init();
	}

	public void setOnHorMatchGroupViewgroupListener(
			HorGroupViewListener listener) {
		this.listener = listener;
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		populate();
	}

	/**
	 * Flat tiles are added before the groups, so they sit to the left of them.
	 */
	public void populate() {
		addHeaders();
		HorGroupItemView group1 = new HorGroupItemView(getContext(),
				new ColorBackgroundGroup(getContext()));
		HorGroupItemView group2 = new HorGroupItemView(getContext(),
				new GradientBackgroundGroup(getContext()));
		HorGroupItemView group3 = new HorGroupItemView(getContext(),
				new MirageBackgroundGroup(getContext()));
		HorGroupItemView group4 = new HorGroupItemView(getContext(),
				new PicBackgroundGroup(getContext()));
		addItem(group1);
		addItem(group2);
		addItem(group3);
		addItem(group4);

		items.add(group1);
		items.add(group2);
		items.add(group3);
		items.add(group4);

		requestLayout();
	}

	private void addHeaders() {
		CollageBackgroundList bgList = new CollageBackgroundList(
				getContext(),
				2, sourceIds);
		for (int i = 0; i < bgList.getCount(); i++) {
			final ResourceItem item = bgList.getResourceItem(i);

			View holder = View.inflate(getContext(),
					R.layout.hor_groupview_header, null);
			ImageView icon = (ImageView) holder.findViewById(R.id.iv_header);
			// Every entry of the list is cast to ColorResource, and its color becomes the tile
			// background.
			ColorResource c = (ColorResource) item;
			ColorDrawable colorDrawable = new ColorDrawable(c.getColor());
			colorDrawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
			icon.setBackgroundDrawable(colorDrawable);
			TextView title = (TextView) holder.findViewById(R.id.tv_header);
			title.setText(item.getShowText());
			addView(wrapItem(holder));
			holder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemSelected(item);
				}
			});
		}

	}

	private void addItem(final HorGroupItemView item) {
		item.setOnHorGroupViewItemListener(new HorGroupItemView.HorGroupItemListener() {
			@Override
			public void onItemToggle(final View header, View content) {
				// A GONE strip means this click expands the group; otherwise it collapses.
				if (content.getVisibility() == View.GONE) {
					content.setVisibility(View.VISIBLE);
					// Hides the previously expanded strip and its back icon, but only when it
					// belongs to another group.
					if (selectedView != null && selectedView != content) {
						selectedView.setVisibility(View.GONE);
						selectedItem.setIsShowbackIconView(false);
					}
					if (listener != null) {
						// Runs 100 ms later, after the layout requested below, then reports the
						// header's screen x. For example, a header at x=300 makes the parent
						// scroll by 300, which brings the header to the left edge. The back icon
						// is only shown when a listener is set.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								item.setIsShowbackIconView(true);
								int[] location = new int[2];
								header.getLocationOnScreen(location);
								int xInScreen = location[0];
								listener.onScrollOffset(xInScreen);
								listener.onItemVisibilityChanged(header, true);
							}
						}, 100);

					}

				} else {
					item.setIsShowbackIconView(false);
					collapseView(content);
					listener.onItemVisibilityChanged(header, false);
				}

				// This is also recorded on collapse, so the next expansion of another group hides
				// this strip again, which is harmless once it is GONE.
				selectedView = content;
				selectedItem = item;
				requestLayout();
			}

			@Override
			public void onItemSelected(ResourceItem item) {
				listener.onItemSelected(item);
			}
		});
		item.attachViews();
		addView(wrapItem(item));

	}

	/**
	 * Shrinks the layout width from its current value to 0 over 500 ms. With a 400 px width,
	 * halfway through (interpolatedTime 0.5) the width is 200. At the end the view becomes GONE
	 * and its full width is restored, so the next expansion shows it at full size.
	 */
	private void collapseView(final View view) {
		final int intialWidth = view.getWidth();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					view.setVisibility(View.GONE);
					view.getLayoutParams().width = intialWidth;
					view.requestLayout();
				} else {
					view.getLayoutParams().width = intialWidth - (int) (intialWidth * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration(500);
		view.startAnimation(a);
	}

	public void recycle() {
		for (HorGroupItemView item : items) {
			item.recycleBitmaps();
		}
	}

	public interface HorGroupViewListener {
		public void onItemVisibilityChanged(View header, boolean isExpanded);

		public void onItemSelected(ResourceItem item);

		public void onScrollOffset(int offset);
	}

	/**
	 * Example: a 1080 px screen where 62 dp is 186 px, with pageCount 5. Since 930 < 1080, each
	 * side gets a margin of (216 − 186) / 2 = 15, so each tile occupies 1080 / 5 = 216 px.
	 */
	public View wrapItem(View view) {
		LayoutParams containerLp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Spread the items evenly when they all fit on the screen
		if (pageCount > 0 && pageCount * ScreenUtil.dip2px(getContext(), 62) < ScreenUtil.getScreenWidth(getContext())) {
			containerLp.leftMargin = containerLp.rightMargin = (ScreenUtil
					.getScreenWidth(getContext()) / pageCount - ScreenUtil
					.dip2px(getContext(), 62)) / 2;
		}
		view.setLayoutParams(containerLp);
		return view;
	}

}
