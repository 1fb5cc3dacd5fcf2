/*
 * Bottom bar that shows a row of adjust-tool icons and passes icon clicks on to one listener.
 * initView inflates the layout and installs ItemClickForwarder on the ResImageLayout; show builds
 * a fresh adapter on each call, and clicks reach itemClickListener only after the onItemPicked
 * step.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.win.lib.resource.view.ResImageLayout;

import photoeditor.snapgrid.photocollage.R;

public class AdjustModeBar extends RelativeLayout {
    public ResImageLayout.OnItemClickListener itemClickListener;
    private ResImageLayout imageLayout;
    private org.win.lib.resource.adapter.ResImageAdapter adapter;
    private Context context;

    public AdjustModeBar(Context context) {
        super(context);
        initView(context);
    }

    public AdjustModeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_adjust_bar, this, true);
        this.context = context;
        imageLayout = (ResImageLayout) findViewById(R.id.bottomImageLayout);
        imageLayout.onItemClickListener = new ItemClickForwarder();
    }


    /**
     * Disposes any earlier adapter before replacing it, then selects the first item and shows the
     * bar, so every call starts from a new adapter.
     */
    public void show() {
        if(adapter != null) {
            adapter.dispose();
            adapter = null;
        }
        adapter = new AdjustToolAdapter(context);
        adapter.setImageSize(35, 35);
        imageLayout.setSelectImageLocation(0);
        imageLayout.setAdapter(adapter);
        setVisibility(View.VISIBLE);
    }

    public void setItemClickListener(ResImageLayout.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void onItemPicked() {
    }

    private class ItemClickForwarder implements ResImageLayout.OnItemClickListener {
        @Override
        public void onItemClick(View view, int i, String s) {
            onItemPicked();
            // Clicks are dropped while no listener is set.
            if(itemClickListener != null) {
                itemClickListener.onItemClick(view, i, s);
            }
        }
    }

}
