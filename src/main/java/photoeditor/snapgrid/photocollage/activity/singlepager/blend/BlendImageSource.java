/*
 * Supplies icon bitmaps for blend resources, picking a source by resource type: bundled assets,
 * cached files on disk, or online images. loadIconBitmap hands online items to loadOnline, which
 * reuses a URL saved in preferences or asks a server for one and saves it, then loads it through
 * loadFromUrl. Results reach the caller's LoadCallback as onBitmapLoaded or onLoadFailed.
 * decodeSampled is the file decoder for cached items, and getIconBitmap is the synchronous
 * counterpart keyed on the image name and type.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.win.lib.bitmap.BitmapDecoder;
import org.win.lib.net.OnlineRequest;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;
import org.win.lib.service.ImageLoader;
import org.win.lib.util.PreferencesUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class BlendImageSource extends ResourceBitmap {

    @Override
    public void loadIconBitmap(final Context context, final LoadCallback callback) {
        // A null type reports failure, and since no branch below matches null, nothing else runs
        // after it.
        if (iconType == null && callback != null) {
            callback.onLoadFailed();
        }
        if (iconType == ResourceItem.ResourceType.RES) {
            if (callback != null)
                callback.onBitmapLoaded(BitmapDecoder.decodeAsset(getResources(), iconFileName));
        } else if (iconType == ResourceItem.ResourceType.ASSERT) {
            if (callback != null)
                callback.onBitmapLoaded(BitmapDecoder.decodeAsset(getResources(), iconFileName));
        } else if (iconType == ResourceItem.ResourceType.CACHE) {
            // For CACHE the icon name is a file path, decoded at full size (sample size 1).
            Bitmap object = decodeSampled(context, getIconFileName(), 1);
            if (callback != null) {
                callback.onBitmapLoaded(object);
            }
        } else if (iconType == ResourceItem.ResourceType.ONLINE) {
            loadOnline(callback);
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        // Keyed on the image name and type, not the icon ones: no name yields null, a cached file
        // is decoded from its path, and other types fall back to the parent class.
        if (getImageFileName() == null) {
            return null;
        } else if (getImageType() == ResourceItem.ResourceType.CACHE) {
            return decodeSampled(context, getImageFileName(), 1);
        }
        return super.getIconBitmap();
    }

    private void loadOnline(final LoadCallback callback) {
        // A URL saved by an earlier request is stored under the icon name, so a later load skips
        // the server round trip.
        final String url = PreferencesUtil.get(context, "AsyncImageLoader", iconFileName);
        if (TextUtils.isEmpty(url)) {
            OnlineRequest.request(iconFileName, new OnlineRequest.RequestCallback() {
                @Override
                public void onSuccess(String exc) {
                    try {
                        // A missing status, blend or url key throws JSONException, which is
                        // reported as a failure like any non-1 status.
                        JSONObject response = new JSONObject(exc);
                        int status = response.getInt("status");
                        // Only status 1 goes on; any other status reports a failure to the
                        // callback.
                        if (status == 1) {
                            String photoUrl = response.getJSONObject("blend").getString("url");
                            // The URL is saved before loading so the next call for this icon takes
                            // the else branch below.
                            PreferencesUtil.put(context, "AsyncImageLoader", iconFileName, photoUrl);

                            Bitmap bcgBitmap = loadFromUrl(photoUrl, callback);
                            // A bitmap returned directly is forwarded here, and the loader's
                            // callback inside loadFromUrl also forwards its own results.
                            if (callback != null && bcgBitmap != null) {
                                callback.onBitmapLoaded(bcgBitmap);
                            }
                        } else if (callback != null) {
                            callback.onLoadFailed();
                        }
                    } catch (JSONException e){
                        ThrowableExtension.printStackTrace(e);
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onLoadFailed();
                    }
                }
            });
        } else {
            Bitmap object = loadFromUrl(url, callback);
            if (callback != null && object != null) {
                callback.onBitmapLoaded(object);
            }
        }
    }

    private Bitmap loadFromUrl(String url, final LoadCallback callback) {
        Log.e("url", url);
        // Returns whatever bitmap ImageLoader gives back and also relays the loader's later
        // success or failure to callback.
        final Bitmap success = new ImageLoader().loadImage(context, url, new ImageLoader.ImageCallback() {
            @Override
            public void onLoaded(Bitmap image) {
                Log.e("success", "success" + image.getHeight());
                if (callback != null) {
                    callback.onBitmapLoaded(image);
                }
            }

            @Override
            public void onFailed(Exception err) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        });
        return success;
    }

    private Bitmap decodeSampled(Context context, String path, int inSampledSize) {
        InputStream inputStream = null;
        Bitmap object = null;
        try {
            // A missing or unreadable file throws FileNotFoundException, an IOException, which is
            // logged and leaves the result null.
            inputStream = new FileInputStream(path);
            if (inputStream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 keeps every pixel; 2 would halve width and height, so
                // 4000x3000 would become 2000x1500.
                options.inSampleSize = inSampledSize;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                object = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return object;
    }

}
