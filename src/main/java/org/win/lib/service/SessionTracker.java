package org.win.lib.service;

import android.os.SystemClock;
import android.util.Log;

/**
 * Measures how long the picker is in use: start() opens a session, stop() adds its time.
 */
public class SessionTracker {
    private static long startedAt = -1;
    private static long totalMillis;

    public static synchronized void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void stop() {
        if (startedAt >= 0) {
            totalMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
            Log.d("SessionTracker", "picker in use for " + totalMillis + " ms in all");
        }
    }
}
