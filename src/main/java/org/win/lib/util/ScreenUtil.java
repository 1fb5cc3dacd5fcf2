package org.win.lib.util;

import android.content.Context;

/** Screen size and dp/px conversion. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, getScreenHeight(context));
    }
}
