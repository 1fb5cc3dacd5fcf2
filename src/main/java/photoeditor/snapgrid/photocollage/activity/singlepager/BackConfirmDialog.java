/*
 * Shows a confirmation dialog when the user backs out of the square editor. The positive button
 * dismisses the dialog and finishes the given activity. The negative button only dismisses it and
 * leaves the activity open.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import photoeditor.snapgrid.photocollage.R;

public class BackConfirmDialog {

    /**
     * 弹出退出确认框
     */
    public static void showBackConfirm(final SquareActivityNew activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.com_back_title)
                .setMessage(R.string.com_back_message)
                .setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The dialog is dismissed first, so its window is not left attached to an
                        // activity that is finishing.
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
