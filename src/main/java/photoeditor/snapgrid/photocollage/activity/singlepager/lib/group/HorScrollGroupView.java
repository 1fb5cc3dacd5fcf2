/*
 * Hosts one HorGroupView in a horizontal scroll container with the scroll bar hidden. It scrolls
 * by the offset the group view reports and records whether a group is expanded. Item selections
 * are forwarded to parentListener. While a group is expanded, this container neither intercepts
 * nor scrolls, leaving drags to the child strip.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import org.win.lib.resource.ResourceItem;

public  class HorScrollGroupView extends HorizontalScrollView{
	HorGroupView groupView;
	private boolean expanded;
	private View lastView;
	private int[] sourceIds;
	
	public ScrollGroupParentListener parentListener;
	
	public void setOnHorScrollGroupViewParentListener(ScrollGroupParentListener listener){
		this.parentListener = listener;
	}
	
    /**
     * This constructor leaves sourceIds null, and that null goes into HorGroupView.
     */
    public HorScrollGroupView(Context context) {
    	super(context);
    	init();
    }
    
    public HorScrollGroupView(Context context, int[] sourceIds) {
    	super(context);
    	// sourceIds must be set before init, because init builds the group view from it.
    	this.sourceIds = sourceIds;
        init();
    }

    private void init() {
    	setHorizontalScrollBarEnabled(false);
    	setBackgroundColor(Color.parseColor("#fff2f2f2"));
		groupView = new HorGroupView(getContext(), sourceIds);
		groupView.setOnHorMatchGroupViewgroupListener(new HorGroupView.HorGroupViewListener() {
			@Override
			public void onScrollOffset(int offset) {
				// The offset is the tapped header's screen x, so scrolling by it moves that header
				// toward the left edge.
				scrollBy(offset, 0);
			}
			

			@Override
			public void onItemVisibilityChanged(View view, boolean isExpanded) {
				expanded = isExpanded;
				lastView = view;
			}

			@Override
			public void onItemSelected(ResourceItem item) {
				// parentListener must be set before any tile is tapped, because it is called
				// without a null check.
				parentListener.onItemSelected(item);
			}
		});
		addView(groupView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public void recycle(){
		groupView.recycle();
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While expanded, touches are never stolen from children, so the strip inside can handle
		// its own drags.
		if(isExpanded()){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(isExpanded()){
			// Touches that children leave unhandled are consumed here without scrolling the outer
			// row.
			return true;
		}
		return super.onTouchEvent(ev);
	}
	
	private void setParentScrollAble(boolean flag) {
		requestDisallowInterceptTouchEvent(!flag);
	}
	
	public interface ScrollGroupParentListener{
		public void onItemSelected(ResourceItem item);
	}
	
}
