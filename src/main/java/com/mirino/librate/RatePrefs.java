/*
 * Keeps rating-prompt counters as strings under the "slideshow_rate" group through PrefsStore. The
 * close and rate counts are read, incremented and written back; the enter count is only read here;
 * and the feedback count is overwritten with a given value. Each method reads or writes straight
 * through PrefsStore, with nothing cached.
 */
package com.mirino.librate;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.log.LogUtil;

public class RatePrefs {
    /**
     * Starts at 5 and, being public and mutable, can be changed by any caller.
     */
    public static int rateThreshold;

    static {
        rateThreshold = 5;
    }

    public static void saveFeedbackCount(Context context, int choiceCount) {
        PrefsStore.putValue(context, "slideshow_rate", "slideshow_last_feedback_count", String.valueOf(choiceCount));
    }

    public static void incrementRateCount(Context context) {
        String rateCountStr = PrefsStore.getValue(context, "slideshow_rate", "slideshow_rate_count");
        if (rateCountStr == null) {
            rateCountStr = "0";
        }

        // A missing value starts from "0", so the first call stores "1"; the parse here sits
        // outside any try block.
        int rateCount = Integer.valueOf(rateCountStr).intValue() + 1;
        PrefsStore.putValue(context, "slideshow_rate", "slideshow_rate_count", String.valueOf(rateCount));
    }

    /**
     * Null, empty and non-numeric stored values all read as 0.
     */
    public static int getEnterCount(Context context) {
        String countStr = PrefsStore.getValue(context, "slideshow_rate", "slideshow_enter_count");
        if (!TextUtils.isEmpty(countStr)) {
            try {
                return Integer.valueOf(countStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
                return 0;
            }
        }
        return 0;
    }

    public static void incrementCloseCount(Context context) {
        String closeCountStr = PrefsStore.getValue(context, "slideshow_rate", "slideshow_close_count");
        int closeCount = 0;
        // A missing or unparsable value restarts the count at 0, so "4" is stored back as "5" and
        // a missing value as "1".
        if (!TextUtils.isEmpty(closeCountStr)) {
            try {
                closeCount = Integer.valueOf(closeCountStr);
                LogUtil.log("RateAgent", "put close count is : " + closeCount);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        closeCount++;
        PrefsStore.putValue(context, "slideshow_rate", "slideshow_close_count", String.valueOf(closeCount));
    }
}
