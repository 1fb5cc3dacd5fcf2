/*
 * A custom top bar that inflates its own layout into itself. It sends clicks on its back and save
 * buttons to one listener, passing the clicked view's id so the owner can tell the two buttons
 * apart. The listener is set through setmListener or the public field, and clicks made before it
 * is set are ignored.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import photoeditor.snapgrid.photocollage.R;
import photoeditor.snapgrid.photocollage.widget.SaveDialog;

public class CurrencyTopBar extends RelativeLayout implements View.OnClickListener {

    public interface OnTopBarClickListener {
        void onTopBarClick(int viewId);
    }

    public OnTopBarClickListener listener;

    private SaveDialog topBarWidget;

    public CurrencyTopBar(Context context) {
        super(context);
        initView();
    }

    public CurrencyTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // the findViewById calls below can find the buttons.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_top_bar, this, true);
        findViewById(R.id.main_back).setOnClickListener(this);
        findViewById(R.id.main_save).setOnClickListener(this);
        initTopBarWidget();
    }

    private void initTopBarWidget() {
        topBarWidget = new SaveDialog(getContext());
    }


    @Override
    public void onClick(View v) {
        if (null != listener) {
            // Both buttons share this handler, so the view id is the only thing that tells a back
            // click from a save click.
            listener.onTopBarClick(v.getId());
        }
    }

    public void setmListener(OnTopBarClickListener mListener) {
        this.listener = mListener;
    }
}
