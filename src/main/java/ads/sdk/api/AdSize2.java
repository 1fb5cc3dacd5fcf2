package ads.sdk.api;

import android.view.View;

/**
 * Layout of a native ad view: the layout to inflate and the ids of its parts.
 */
public interface AdSize2 {
    int getContextViewId();

    int getHeadlineView();

    int getBodyView();

    int getCallToActionView();

    int getIconView();

    int getAdChoice();

    /**
     * Ids of the views that forward their clicks to the call to action.
     */
    Iterable<Integer> getTouchView(int position);

    View.OnClickListener getOnClickListener();

    /**
     * Returns the view shown for this position (a ViewGroup).
     */
    View setView(View adView, int position);
}
