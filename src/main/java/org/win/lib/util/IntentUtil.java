package org.win.lib.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/** What a picker's result intent holds: the picked image's Uri or path, or a bitmap in "data". */
public final class IntentUtil {
    private IntentUtil() {
    }

    /** The intent's data, else a Uri or path given in the "data" extra; null when there is none. */
    public static Uri getUriFromIntent(Intent intent) {
        if (intent.getData() != null) {
            return intent.getData();
        }
        Object data = extra(intent);
        if (data instanceof Uri) {
            return (Uri) data;
        }
        return data instanceof String ? Uri.parse((String) data) : null;
    }

    public static String getImagePath(Intent intent) {
        Uri uri = getUriFromIntent(intent);
        return uri == null ? null : uri.getPath();
    }

    public static Bitmap getBitmapFromExtras(Intent intent) {
        Object data = extra(intent);
        return data instanceof Bitmap ? (Bitmap) data : null;
    }

    private static Object extra(Intent intent) {
        Bundle extras = intent.getExtras();
        return extras == null ? null : extras.get("data");
    }
}
