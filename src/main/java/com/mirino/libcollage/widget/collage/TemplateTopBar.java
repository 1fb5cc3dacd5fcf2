/*
 * The top bar of the template page. It inflates its layout and sends taps on the back and share
 * containers to one TopBarListener as TopBarButton values. adjustLayout resizes the containers,
 * icons and labels in code. The listener is read only when a tap happens, so it may be set after
 * construction. If it is null, taps do nothing.
 */
package com.mirino.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirino.libcollage.R;

import org.win.lib.util.ScreenUtil;

/**
 * 模板页面的顶部bar
 */
public class TemplateTopBar extends LinearLayout {

    private LinearLayout shareContainer;
    private View backContainer;

    /**
     * Null until setOnTemplateTopBarListener is called; both click handlers check it before use.
     */
    private TopBarListener listener;

    public TemplateTopBar(Context context) {
        super(context);
        init(context);
    }

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_template_top_bar, this, true);
        backContainer = findViewById(R.id.ly_back_container);
        // The whole back container is clickable, not only its icon, so taps on the label also
        // report TOP_BACK.
        backContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTopBarClick(TopBarButton.TOP_BACK);
                }

            }
        });
        shareContainer = (LinearLayout) findViewById(R.id.ly_share_container);
        // Like the back container, the whole share container reports a tap as TOP_SHARE.
        shareContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTopBarClick(TopBarButton.TOP_SHARE);
                }
            }
        });
    }

    /**
     * The values a listener gets from onTopBarClick.
     */
    public static enum TopBarButton {
        TOP_BACK,               //返回按钮
        TOP_SAVE,               //保存图片
        TOP_INSTAGRAM,          //分享到instagram
        TOP_SHARE               //分享
    }

    public void setOnTemplateTopBarListener(TopBarListener l) {
        listener = l;
    }

    public static interface TopBarListener {
        public void onTopBarClick(TopBarButton button);
    }

    /**
     * 适配当前布局
     */
    public void adjustLayout() {
        //调整按钮容器、图标和文字的尺寸
        LinearLayout.LayoutParams containerParams;
        // The casts below assume the containers sit in a FrameLayout and the icons in a
        // LinearLayout. A different parent in the layout XML would throw ClassCastException.
        FrameLayout.LayoutParams containerParams1;
        containerParams1 = (FrameLayout.LayoutParams) this.findViewById(R.id.ly_back_container).getLayoutParams();
        // The LayoutParams object is changed in place, so the new height applies when the view is
        // next laid out. Both containers get the same 80 value through ScreenUtil.dip2px.
        containerParams1.height = ScreenUtil.dip2px(getContext(), 80.0F);

        containerParams1 = (FrameLayout.LayoutParams) this.findViewById(R.id.ly_share_container).getLayoutParams();
        containerParams1.height = ScreenUtil.dip2px(getContext(), 80.0F);

        // The back icon is set square, 30 by 30 through the same conversion, next to an 18 text
        // size for its label.
        containerParams = (LinearLayout.LayoutParams) ((ImageView) this.findViewById(R.id.btBack)).getLayoutParams();
        containerParams.height = ScreenUtil.dip2px(getContext(), 30.0F);
        containerParams.width = ScreenUtil.dip2px(getContext(), 30.0F);
        ((TextView) this.findViewById(R.id.txBack)).setTextSize(18.0F);

        // The share icon gets the same 30 by 30 size and 18 text size as the back side, so the two
        // ends of the bar match.
        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) ((ImageView) this.findViewById(R.id.img_share_next)).getLayoutParams();
        shareParams.height = ScreenUtil.dip2px(getContext(), 30.0F);
        shareParams.width = ScreenUtil.dip2px(getContext(), 30.0F);
        ((TextView) this.findViewById(R.id.share_text)).setTextSize(18.0F);
    }
}
