/*
 * Shows the shared filter list for a single photo, with a back control that tears the bar down.
 * getInstance rebuilds the bar's layout and places the shared FilterListView in it. attachTo then
 * adds that layout to a caller's container, and setTarget points taps at one photo. The back
 * control removes the list, clears the attached container and drops the static instance, so the
 * next getInstance builds a new bar.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.cyvirix.libcommoncollage.view.TemplateView;

import photoeditor.snapgrid.photocollage.R;

public class PhotoEditFilterBarView extends LinearLayout {

    private View rootView;
    private FilterListView filterView;
    private RelativeLayout container;

    /**
     * The instance is reused while the context stays the same, but its layout is inflated again on
     * every call. FilterListView detaches itself from any earlier parent before it is added.
     */
    public static PhotoEditFilterBarView getInstance(Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new PhotoEditFilterBarView(context);
        }
        instance.initView();
        return instance;
    }

    public PhotoEditFilterBarView(Context context) {
        super(context);
    }

    public PhotoEditFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        // A new root is inflated on every call, so a root attached earlier is not reused.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.collage_view_single_filter_bar, null, false);
        container = (RelativeLayout) rootView.findViewById(R.id.function_area);
        filterView = FilterListView.getInstance(getContext());
        container.addView(filterView);
        rootView.findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                instance.release();
                // Nulling the static makes the next getInstance call create a new bar.
                instance = null;
            }
        });
    }

    public PhotoEditFilterBarView setTarget(TemplateView templateView) {
        if (filterView != null) {
            // true applies each tapped filter to the selected photo only.
            filterView.setTarget(templateView, true);
        }
        return this;
    }

    private static PhotoEditFilterBarView instance;


    public void release() {
        if (container != null) {
            // Removing all children also detaches the shared filter list, so it can be added
            // elsewhere.
            container.removeAllViews();
        }
        if (filterView != null) {
            filterView = null;
        }
        if (parent != null) {
            // Clears every view in the container passed to attachTo, not only this bar's root.
            parent.removeAllViews();
            parent = null;
        }
    }


    private ViewGroup parent;


    /**
     * Must follow getInstance, which builds rootView; only the inflated root is added, not this
     * bar itself.
     */
    public PhotoEditFilterBarView attachTo(ViewGroup p) {
        this.parent = p;
        this.parent.addView(rootView);
        return this;
    }
}
