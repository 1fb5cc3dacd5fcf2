/*
 * Horizontal strip that lists every template of a TemplateSource and applies the one tapped to a
 * TemplateView. setManager builds the adapter and marks the selection from CollageConfig's
 * template index. A tap stores the new index back into CollageConfig and restyles the view with
 * the current border, shadow and corner settings. setTemplateView must be called before the first
 * tap, because onItemClick uses the view and source without a null check.
 */
package photoeditor.snapgrid.photocollage.activity.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.widget.WBHorizontalListView;

import com.mirino.libbecommoncollage.CollageConfig;
import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.activity.collage.widget.frame.FrameTemplateAdapter;

public class TemplateViewBar extends FrameLayout implements AdapterView.OnItemClickListener {

    private WBHorizontalListView listView;
    private TemplateSource source;
    public FrameTemplateAdapter adapter;


    private TemplateView templateView;
    private int templateHeight;
    private int templateWidth;

    public TemplateViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    /**
     * The function area height is set to the common bar height, the same space the fragment leaves
     * for this bar.
     */
    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_collage_template, this, true);

        RelativeLayout area = (RelativeLayout) findViewById(R.id.function_area);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) area.getLayoutParams();
        params.height = (int) getContext().getResources().getDimension(R.dimen.collage_common_bar_height);

        listView = (WBHorizontalListView) findViewById(R.id.hrzTemplate);
    }

    /**
     * Records the view's layout width and height as they are at the time of the call.
     */
    public void setTemplateView(TemplateView view) {
        templateView = view;
        FrameLayout.LayoutParams params = (LayoutParams) templateView.getLayoutParams();
        templateHeight = params.height;
        templateWidth = params.width;
    }

    /**
     * A null source is ignored, leaving any earlier adapter in place.
     */
    public void setManager(TemplateSource source) {
        if (source == null) {
            return;
        }
        this.source = source;
        refreshAdapter();
    }

    /**
     * Copies every template into an array for a new adapter, lets the old adapter recycle its
     * holders first, and restores the selection from CollageConfig.
     */
    private void refreshAdapter() {
        int size = source.getCount();
        ResourceItem[] items = new ResourceItem[size];
        for (int i = 0; i < size; i++) {
            items[i] = source.getTemplate(i);
        }
        if (adapter != null) {
            adapter.recycleHolders();
        }
        adapter = null;

        adapter = new FrameTemplateAdapter(getContext(), items);

        adapter.setSelectedPosition(CollageConfig.getTemplateIndex());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Scroll so the tapped item sits two slots from the left edge
        listView.scrollTo((int) ((position - 2) * getResources().getDimension(R.dimen.adapter_item_container_size)));
        adapter.setSelectedPosition(position);
        CollageTemplate template = source.getTemplate(position);
        // Saving the index lets a rebuilt adapter mark the same template; the view's rotation then
        // returns to 0 and its shadow and corner radius come from CollageConfig.
        CollageConfig.setTemplateIndex(position);
        templateView.setCollageStyle(template, CollageConfig.getOuterBorder(), CollageConfig.getInnerBorder());
        templateView.setRotationDegree(0);
        templateView.setShadow(CollageConfig.isShadowEnabled());
        templateView.setCornerRadius(CollageConfig.getCornerRadius());
    }
}
