/*
 * Hosts the shared filter list and a confirm button, and sends each chosen filter to every photo
 * of the template. inflateContent must run before setTarget, because setTarget does nothing while
 * filterView is null.
 */
package photoeditor.snapgrid.photocollage.activity.collage.widget.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.cyvirix.libcommoncollage.view.TemplateView;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.SubToolbarBase;

public class FilterSubToolbar extends SubToolbarBase {

    private FilterListView filterView;
    private View sureButton;

    public FilterSubToolbar(Context context) {
        super(context);

    }

    public void initView() {
        sureButton = findViewById(R.id.fl_sure);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the current selection before the base class handles the confirmation.
                filterView.getCancelRes();
                onSureClicked();
            }
        });
    }

    @Override
    protected void inflateContent(ViewGroup parent) {
        // The shared list detaches itself from any earlier parent, so adding it here moves it away
        // from another screen.
        filterView = FilterListView.getInstance(getContext());
        parent.addView(filterView);
        initView();
    }


    @Override
    public void reset() {
        super.reset();
    }

    public FilterSubToolbar setTarget(TemplateView templateView) {
        if (filterView != null) {
            // false applies each filter to all photos.
            filterView.setTarget(templateView, false);
        }
        return this;
    }

    @Override
    public void hide() {
        if (filterView != null) {
            // Only this toolbar's reference is dropped; the shared list keeps its target and
            // adapter.
            filterView = null;
        }
        super.hide();
    }
}
