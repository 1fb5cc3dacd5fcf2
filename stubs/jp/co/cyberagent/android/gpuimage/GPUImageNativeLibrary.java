// Stand-in for the GPUImage native library (jp.co.cyberagent.android.gpuimage): no native code
// loads here; filters work on Bitmaps in Java.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

public class GPUImageNativeLibrary {

    public static void initGpuNativeLibrary(Context context) {
    }
}
