package org.win.lib.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** A spinning progress dialog; the argument "text", when given, is its message. */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        if (getArguments() != null && getArguments().getString("text") != null) {
            dialog.setMessage(getArguments().getString("text"));
        }
        return dialog;
    }
}
