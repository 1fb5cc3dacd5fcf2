/*
 * Horizontal expand/collapse container. A header and a content panel, inflated from layout
 * resources named in XML attributes, are placed inside a fixed template. Tapping the header
 * animates the content's width open from zero or closed to nothing. The click handler picks the
 * direction from the content's visibility, notifies the OnExpandListener before starting, and
 * ignores further taps for the animation duration through the animating flag. expand and collapse
 * each replace the current animation and attach the listener set through
 * setLayoutAnimationListener.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.filterbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import photoeditor.snapgrid.photocollage.R;

public class ExpandableLayout extends RelativeLayout {

    private FrameLayout headerLayout;
    private FrameLayout contentLayout;
    private OnExpandListener listener;
    private Animation animation;
    private Animation.AnimationListener animationListener;
    private Context context;
    private Integer animationDuration;
    /**
     * Set by the click handler and cleared by a delayed runnable after animationDuration, not by
     * the animation's own end callback.
     */
    private Boolean animating = false;
    /**
     * Becomes true on the last frame of an expand and false on the last frame of a collapse.
     */
    private Boolean expanded = false;


    /**
     * Interface for expand events
     */
    public interface OnExpandListener {
        void onPreExpand();

        void onPreCollapse();

        void onExpanding();

        void onExpanded();
    }


    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        View view = inflate(context, R.layout.view_expandable, this);
        headerLayout = (FrameLayout) view.findViewById(R.id.view_expandable_headerlayout);

        // The styleable entry at index 2 supplies the header layout and the one at index 0 the
        // content layout; -1 means the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        int headerResId = a.getResourceId(2, -1);
        int contentResId = a.getResourceId(0, -1);

        contentLayout = (FrameLayout) view.findViewById(R.id.view_expandable_contentLayout);

        // Both layouts are required. The TypedArray is recycled before throwing so it is still
        // returned.
        if (headerResId == -1 || contentResId == -1) {
            a.recycle();
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }

        // In the layout editor only the empty template is shown; inflating the referenced layouts
        // and wiring the click handler are skipped.
        if (isInEditMode()) {
            a.recycle();
            return;
        }

        // 500 ms, used both as the animation length and as the tap lock delay.
        animationDuration = 500;

        View header = inflate(context, headerResId, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(header);

        View content = inflate(context, contentResId, null);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(content);
        // Content starts hidden, so the first tap takes the expand branch.
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!animating) {
                    if (contentLayout.getVisibility() == View.VISIBLE) {
                        if (listener != null)
                            listener.onPreCollapse();
                        collapse(contentLayout);
                    } else {
                        if (listener != null)
                            listener.onPreExpand();
                        expand(contentLayout);
                    }
                    animating = true;
                    // The Handler binds to the looper of the thread that delivered the click, so
                    // the flag is reset on the UI thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            animating = false;
                        }
                    }, animationDuration);
                }
            }
        });
        a.recycle();
    }

    private void expand(final View view) {
        // Measuring with UNSPECIFIED specs gives the content's natural width even while it is
        // GONE; that width becomes the expand target.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int width = view.getMeasuredWidth();
        // Width is zeroed before the view is made visible, so the panel does not flash at full
        // size on the first frame.
        view.getLayoutParams().width = 0;
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // onExpanded and the expanded flag fire on the final frame, before the width below
                // switches to WRAP_CONTENT.
                if (interpolatedTime == 1) {
                    if (listener != null)
                        listener.onExpanded();
                    expanded = true;
                }
                // Each frame sets the width to a fraction of the target; for example, a 300 px
                // panel is 150 px at interpolatedTime 0.5. The last frame switches to WRAP_CONTENT
                // so later content changes can resize the panel.
                view.getLayoutParams().width = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (width * interpolatedTime);
                view.requestLayout();
                if (listener != null)
                    listener.onExpanding();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(animationDuration);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    private void collapse(final View view) {
        // Starts from the last measured width and shrinks linearly; for example, a 300 px panel is
        // 225 px at interpolatedTime 0.25.
        final int width = view.getMeasuredWidth();
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of being left at zero width, so
                // the next tap sees it as collapsed and expands it.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    view.getLayoutParams().width = width - (int) (width * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(animationDuration);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }


    public FrameLayout getContentLayout() {
        return contentLayout;
    }


    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener animation) {
        // The listener is kept and attached to every later expand or collapse animation.
        this.animationListener = animation;
        // An animation that already exists also gets the new listener.
        if (this.animation != null)
            this.animation.setAnimationListener(animation);
    }

    public void setonExpandableLayoutListener(OnExpandListener listener) {
        this.listener = listener;
    }
}
