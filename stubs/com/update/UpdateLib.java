// Stand-in for the update-check service (com.update): answers from the local setting
// "update_lib" (int "version_code", String "update_msg", boolean "force_update") instead of a server.
package com.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class UpdateLib {

    public interface EventCallback {
        void onShowed();

        void onLaterClicked();

        void onExitClicked();

        void onUpdateClicked();
    }

    public interface CheckListener {
        void onSuccess(UpdateInfo info);

        void onError(CheckError error);
    }

    public static final String SETTINGS = "update_lib";

    public static void check(final Build build) {
        Context context = build.context;
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            current = 0;
        }
        if (!sp.contains("version_code")) {
            if (build.checkListener != null) build.checkListener.onError(new CheckError("no update information"));
            return;
        }
        UpdateInfo info = new UpdateInfo(sp.getString("update_msg", ""), sp.getBoolean("force_update", false));
        if (build.checkListener != null) build.checkListener.onSuccess(info);
        if (sp.getInt("version_code", 0) <= current) {
            return;
        }
        // A newer version: ask, with Exit instead of Later when the update is forced.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setMessage(info.getUpdateMsg())
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (build.eventCallback != null) build.eventCallback.onUpdateClicked();
                    }
                });
        if (info.isForceUpdate()) {
            dialog.setCancelable(false).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (build.eventCallback != null) build.eventCallback.onExitClicked();
                }
            });
        } else {
            dialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (build.eventCallback != null) build.eventCallback.onLaterClicked();
                }
            });
        }
        dialog.show();
        if (build.eventCallback != null) build.eventCallback.onShowed();
    }
}
