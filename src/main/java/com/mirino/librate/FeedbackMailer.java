/*
 * Opens a mail app with a prefilled feedback message sent to a fixed mailto address. The subject
 * names the app, and the body lists the app name, this package's version name, the Android release
 * and the device model, followed by an empty question section. Calling setAppName before send
 * replaces the default name in both the subject and the body. A missing mail app is caught and
 * logged instead of being thrown.
 */
package com.mirino.librate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class FeedbackMailer {
    private Context context;
    private String mailtoUri;
    private String appName;

    public FeedbackMailer(Activity activity) {
        context = activity;

        appName = "BeautyVideo";
        mailtoUri = "mailto:feedback@mail.example";
    }

    public void send() {
        sendEmail();
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private void sendEmail() {
        // ACTION_SENDTO with mailto data targets only mail apps. With none installed, nothing
        // opens.
        final Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(mailtoUri));
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "for " + appName);
        // Read on every send, so the body reflects the currently installed version.
        String version = getAppVersion(context);
        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                "App Name: " + appName + " android" +
                        "\nApp Version:" + version +
                        "\nSystem Version:" + android.os.Build.VERSION.RELEASE +
                        "\nPhone:" + android.os.Build.MODEL +
                        "\n\nYour Question:\n");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Looks up this package's own versionName and returns null if the lookup fails; string
     * concatenation then writes that as "null" in the body.
     */
    private String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;

        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }
}
