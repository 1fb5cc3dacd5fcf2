package org.win.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list: lays out its adapter's views side by side, scrolls by dragging and
 * flinging, and reports a tap on an item to its OnItemClickListener. The items are taken to be
 * as wide as the first one.
 */
public class WBHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int offsetX;
    private int firstPosition;
    /** Set when the items or the scroll change: the next layout binds the views anew. */
    private boolean rebind = true;
    private final List<View> recycled = new ArrayList<View>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebind = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            offsetX = 0;
            rebind = true;
            requestLayout();
        }
    };

    public WBHorizontalListView(Context context) {
        this(context, null);
    }

    public WBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(offsetX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offsetX = 0;
        removeAllViewsInLayout();
        recycled.clear();
        rebind = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Scrolls so that the list starts x pixels left of the view's edge. */
    public void scrollTo(int x) {
        offsetX = x;
        rebind = true;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View child = obtainView(0);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            recycled.add(child);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!rebind && !changed && getChildCount() > 0) {
            // Only a child asked for layout (a picture arrived): lay the bound views out again.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(child.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
                child.layout(child.getLeft(), 0, child.getRight(), bottom - top);
            }
            return;
        }
        rebind = false;
        for (int i = 0; i < getChildCount(); i++) {
            recycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int height = bottom - top;
        int itemWidth = measureItem(obtainView(0), height, true);
        int count = adapter.getCount();
        offsetX = Math.max(0, Math.min(offsetX, count * itemWidth - (right - left)));
        firstPosition = itemWidth == 0 ? 0 : offsetX / itemWidth;
        for (int position = firstPosition; position < count; position++) {
            int x = position * itemWidth - offsetX;
            if (x >= right - left) {
                break;
            }
            View child = obtainView(position);
            measureItem(child, height, false);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    private int maxOffset() {
        if (adapter == null || getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, adapter.getCount() * getChildAt(0).getWidth() - getWidth());
    }

    private View obtainView(int position) {
        View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        return adapter.getView(position, convert, this);
    }

    /** Measures a child to the list's height; a probe is measured only and put back for reuse. */
    private int measureItem(View child, int height, boolean probe) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (probe) {
            recycled.add(child);
        } else {
            addViewInLayout(child, -1, params, true);
        }
        return child.getMeasuredWidth();
    }
}
