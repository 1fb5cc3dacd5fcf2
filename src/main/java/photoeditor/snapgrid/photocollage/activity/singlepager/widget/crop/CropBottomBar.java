/*
 * A bottom bar view that inflates its own layout and shows a row of crop options from a
 * CropBarAdapter inside a ResImageLayout. Clicks on that row pass through ClickForwarder to
 * whatever listener has been set. show and hide create and dispose the adapter, so each show
 * starts from a fresh adapter.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.widget.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.win.lib.resource.adapter.ResImageAdapter;
import org.win.lib.resource.view.ResImageLayout;

import photoeditor.snapgrid.photocollage.R;

public class CropBottomBar extends RelativeLayout {

    private Context context;

    /**
     * The listener is read at click time, so one set after construction still receives clicks, and
     * clicks are dropped while none is set.
     */
    private class ClickForwarder implements ResImageLayout.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position, String action) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position, action);
            }
        }
    }

    public ResImageLayout.OnItemClickListener itemClickListener;
    private ResImageLayout imageLayout;
    private ResImageAdapter adapter;


    public CropBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropBottomBar(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater liservice = (LayoutInflater) getContext().getSystemService(infService);
        liservice.inflate(R.layout.view_crop_bar, this, true);
        this.context = context;
        imageLayout = (ResImageLayout)findViewById(R.id.bottomImageLayout);
        imageLayout.onItemClickListener = new ClickForwarder();
    }

    /**
     * Any earlier adapter is disposed first, so repeated calls do not leave an old adapter alive.
     */
    public void show() {
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
        }
        adapter = new CropBarAdapter(context);
        adapter.setImageSize(58,58);
        adapter.setSelectedColor(getResources().getColor(R.color.common_color));
        imageLayout.setSelectImageLocation(1);
        imageLayout.setAdapter(adapter);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (adapter != null) {
            adapter.dispose();
            adapter = null;
            // Detaching the disposed adapter keeps the layout from using it after disposal.
            imageLayout.setAdapter(null);
        }
        // INVISIBLE keeps the bar's space in the parent layout, unlike GONE.
        setVisibility(View.INVISIBLE);
    }

    public void setItemClickListener(ResImageLayout.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
