package org.win.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.win.lib.onlineImage.OnlineImageCache;

/**
 * A resource with an icon and an image, each read from the app's resources (RES, by id), its
 * assets (ASSERT), a file on disk (CACHE), or the online image cache (ONLINE, by address), by the
 * name or path set for it.
 */
public class ResourceBitmap extends ResourceItem {

    /** How the image fills its area: tiled (TITLE) or scaled (SCALE). */
    public enum FitType {
        TITLE, SCALE
    }

    /** Reports the end of a load. */
    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    protected String iconFileName;
    protected ResourceType iconType;
    private String imageFileName;
    private ResourceType imageType;
    private int iconId;
    private int imageId;
    private String id;
    private int sortOrder;
    private FitType fitType;

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setIconType(ResourceType type) {
        this.iconType = type;
    }

    public ResourceType getIconType() {
        return iconType;
    }

    public void setImageType(ResourceType type) {
        this.imageType = type;
    }

    public ResourceType getImageType() {
        return imageType;
    }

    public void setIconId(int id) {
        this.iconId = id;
    }

    public int getIconId() {
        return iconId;
    }

    public void setImageID(int id) {
        this.imageId = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public void setFitType(FitType type) {
        this.fitType = type;
    }

    @Override
    public Bitmap getIconBitmap() {
        return decode(iconType, iconId, iconFileName);
    }

    public Bitmap getImageBitmap() {
        return decode(imageType, imageId, imageFileName);
    }

    /** False only for an ONLINE image that is not in the online image cache. */
    public boolean isExtracted(Context context) {
        return imageType != ResourceType.ONLINE || (imageFileName != null && OnlineImageCache.getCacheFile(imageFileName).exists());
    }

    /** Decodes the image on a worker thread; the callback runs on the main thread. */
    public void loadImageBitmap(Context context, LoadCallback callback) {
        if (context != null) {
            setContext(context);
        }
        load(false, callback);
    }

    /** Decodes the icon on a worker thread; the callback runs on the main thread. */
    public void loadIconBitmap(Context context, LoadCallback callback) {
        if (context != null) {
            setContext(context);
        }
        load(true, callback);
    }

    private void load(final boolean icon, final LoadCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = icon ? getIconBitmap() : getImageBitmap();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (bitmap != null) {
                            callback.onBitmapLoaded(bitmap);
                        } else {
                            callback.onLoadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(ResourceType type, int resId, String path) {
        if (type == null) {
            return null;
        }
        if (type == ResourceType.RES) {
            return resId == 0 || context == null ? null : BitmapFactory.decodeResource(context.getResources(), resId);
        }
        if (path == null || path.length() == 0 || (type == ResourceType.ASSERT && context == null)) {
            return null;
        }
        InputStream in = null;
        try {
            if (type == ResourceType.ASSERT) {
                in = context.getAssets().open(path);
            } else {
                in = new FileInputStream(type == ResourceType.ONLINE ? OnlineImageCache.getCacheFile(path) : new File(path));
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
