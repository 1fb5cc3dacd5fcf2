/*
 * Horizontal scroll view that reports each scroll position change, together with the old position,
 * to one optional listener.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnScrollListener {
        void onScrolled(int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollListener scrollListener = null;

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The listener runs after the base class has handled the change; passing null to
        // setOnScrollListener stops reports.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onScrolled(left, top, oldLeft, oldTop);
        }
    }

    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }
}
