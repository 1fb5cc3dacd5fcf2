/*
 * A LinearLayout used as a group's item strip that scrolls its own content by drag and fling.
 * Drags are handled in onInterceptTouchEvent by tracking x. Scrolling is clamped at 0 on the left,
 * and on the right so that the last child's right edge stays on screen. After a drag, a Scroller
 * fling runs, and computeScroll advances it each frame under the same limits. Small moves pass
 * through so taps still reach the tiles.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import org.win.lib.util.ScreenUtil;

public class HorScrollLayout extends LinearLayout {
	/**
	 * The last accepted scroll x; the right-edge clamp subtracts the gap from it.
	 */
	float scrollOffset;
	/**
	 * lastX moves only when a move is accepted, so small steps add up until they reach 20 px in
	 * total.
	 */
	float lastX;
	long downTime;
	float downX;
	private Scroller scroller;
	/**
	 * Set once a move passes the threshold; it makes the up event get intercepted so the tile's
	 * click does not fire.
	 */
	boolean scrolled;

	public HorScrollLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any running fling.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			downX = ev.getX();
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaX is positive when the finger moves left, which scrolls the content further
			// right.
			float deltaX = lastX - ev.getX();
			float distanceX = Math.abs(deltaX);
			if (distanceX < 20) {
				return super.onInterceptTouchEvent(ev);
			}
			if (getScrollX() + deltaX < 0) {
				scrollTo(0, 0);
				scrolled = true;
			} else {
				// Keep the last child from moving past the right screen edge
				View penultimateView = getChildAt(getChildCount() - 1);
				int[] location = new int[2];
				penultimateView.getLocationOnScreen(location);
				// With a 1080 px screen and a last child at x=900 that is 150 px wide, the gap is
				// 30. scrollOffset drops by 30, which pulls the child back to the right edge.
				// After that, only a rightward finger move (deltaX < 0) still scrolls.
				if (location[0] + penultimateView.getWidth() <= ScreenUtil.getScreenWidth(getContext())) {
					int remainderDistance = ScreenUtil.getScreenWidth(getContext())
							- location[0]
							- penultimateView.getWidth();
					scrollOffset = scrollOffset - remainderDistance;
					scrollTo((int)scrollOffset, 0);
					if(deltaX < 0){
						scrollBy((int)deltaX, 0);
					}
					scrolled = true;
				} else {
					scrollBy((int) deltaX, 0);
					scrollOffset = getScrollX();
					scrolled = true;
				}
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
			deltaX = downX - ev.getX();
			long delatTime = (System.currentTimeMillis() - downTime);
			getWidth();

			long vel = delatTime * delatTime / 10;
			if (scrolled) {
				// Flings three times the total drag distance since the down event, over 500 ms; a
				// 100 px drag flings a further 300 px.
				scroller.startScroll(getScrollX(), 0, (int) deltaX * 3, 0, 500);
				invalidate();
			}
			if (scrolled) {
				scrolled = false;
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			if (scroller.getCurrX() < 0) {
				scroller.abortAnimation();
				scrollTo(0, 0);
			} else {
				// Stop the fling once the last child reaches the right screen edge
				View penultimateView = getChildAt(getChildCount() - 1);
				int[] location = new int[2];
				penultimateView.getLocationOnScreen(location);
				if (location[0] + penultimateView.getWidth() <= ScreenUtil
						.getScreenWidth(getContext())) {
					scroller.abortAnimation();
					int remainderDistance = ScreenUtil
							.getScreenWidth(getContext())
							- location[0]
							- penultimateView.getWidth();
					scrollTo(getScrollX() - remainderDistance, 0);
				} else {
					scrollTo(scroller.getCurrX(), scroller.getCurrY());
				}
			}
			invalidate();
		}
	}
}
