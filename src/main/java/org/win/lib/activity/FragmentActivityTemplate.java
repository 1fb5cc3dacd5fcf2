package org.win.lib.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/** The base of the app's screens: a support FragmentActivity with a progress dialog. */
public class FragmentActivityTemplate extends FragmentActivity {

    protected ProgressDialogFragment progressDialog;

    public void showProcessDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.show(getSupportFragmentManager(), "process");
        }
    }

    public void dismissProcessDialog() {
        if (progressDialog != null) {
            if (progressDialog.getFragmentManager() != null) {
                progressDialog.dismissAllowingStateLoss();
            }
            progressDialog = null;
        }
    }

    /** Closes the screen. */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
