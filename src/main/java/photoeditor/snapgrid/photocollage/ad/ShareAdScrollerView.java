/*
 * Inflates a share screen whose ad panel is sized from the screen width and placed just past its
 * right edge. It also stores screen-derived positions and a distance threshold in fields, and
 * exposes the share preview image to callers.
 */
package photoeditor.snapgrid.photocollage.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import photoeditor.snapgrid.photocollage.R;

/**
 * 分享广告界面滚动控制
 * 
 *
 */
public class ShareAdScrollerView extends FrameLayout {

    private FrameLayout adRoot;

    private FrameLayout adScrollerContainer;

    private View imageMain;

    private View adMain;

    private int imageCenterX;

    private int imageCenterY;

    private long animationDuration = 300l;

    private boolean animating = false;

    private boolean scrolling = false;

    private boolean adLoaded = false;

    private float marginDp = 32f;

    private boolean touchEnabled = false;

    private Context context;

    private boolean opened = false;

    private ImageView shareBmpPreview;

    private int scrollThreshold;

    private int adWidth;

    private int adHeight;

    private ViewGroup parentGroup;

    /**
     * adHeight is in dp and is converted to pixels for the ad root's height.
     */
    public ShareAdScrollerView(Context context, int adWidth, int adHeight, ViewGroup parentGroup) {
        super(context);
        this.context = context;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.parentGroup = parentGroup;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so the lookups below find the inflated children.
        layoutInflater.inflate(R.layout.view_share_ad_scroller, this, true);

        adRoot = (FrameLayout) findViewById(R.id.ly_ad_root);
        adScrollerContainer = (FrameLayout) findViewById(R.id.ly_sharescroller_ad_container);

        imageMain = findViewById(R.id.ly_imgmain);
        adMain = findViewById(R.id.ly_admain);

        FrameLayout.LayoutParams adLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                org.win.lib.util.ScreenUtil.dip2px(context, adHeight)
        );
        adRoot.setLayoutParams(adLp);

        // Screen width less 32 dp on each side. For example, a 1080 px screen at density 3 gives
        // 1080 − 192 = 888 px.
        int childWidth = org.win.lib.util.ScreenUtil.getScreenWidth(context) - org.win.lib.util.ScreenUtil.dip2px(context, marginDp * 2);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(childWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT);

        // A left margin equal to the screen width puts the panel's left edge at the right screen
        // edge, out of sight.
        lp.leftMargin = org.win.lib.util.ScreenUtil.getScreenWidth(context);
        adMain.setLayoutParams(lp);

        // In the example this is 540 + 444 = 984 px. The Y value also starts from half the screen
        // width, plus 38 dp: 540 + 114 = 654 px.
        imageCenterX = org.win.lib.util.ScreenUtil.getScreenWidth(context) / 2 + childWidth / 2;
        imageCenterY = org.win.lib.util.ScreenUtil.getScreenWidth(context) / 2 + org.win.lib.util.ScreenUtil.dip2px(context, 38f);
        // 250 dp, which is 750 px at density 3.
        scrollThreshold = org.win.lib.util.ScreenUtil.dip2px(context, 250f);
        shareBmpPreview = (ImageView) findViewById(R.id.iv_share_bmp_preview);

    }

    public ImageView getShareBmpPreview() {
        return shareBmpPreview;
    }

}
