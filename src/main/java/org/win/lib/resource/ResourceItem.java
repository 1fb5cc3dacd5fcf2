package org.win.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * The root of every resource shown in the lists: a name, an optional label and an icon.
 */
public class ResourceItem {

    /** Where a resource's bitmap is read from. ASSERT means the app's assets. */
    public enum ResourceType {
        RES, ASSERT, CACHE, ONLINE, FILTERED
    }

    protected Context context;
    private String name;
    private String showText;
    private boolean textVisible;
    private int textColor;
    private int textBackgroundColor;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }

    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
    }

    public boolean isShowText() {
        return textVisible;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextBackgroundColor(int color) {
        this.textBackgroundColor = color;
    }

    /** The icon shown in a list; null when the resource has none. */
    public Bitmap getIconBitmap() {
        return null;
    }

    public boolean isAsyncIcon() {
        return false;
    }

    public boolean isCircleIcon() {
        return false;
    }

    /** Loads the icon on a worker thread and hands it to the callback on the main thread. */
    public void getAsyncIconBitmap(final ResourceCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getIconBitmap();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
