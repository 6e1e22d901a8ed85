/*
 * Replaces any dialog that is still showing with a new "Please wait..." ProgressDialog and returns
 * it. The flag b decides whether the user can cancel it.
 */
package com.app.proherbaltouch.Utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    public static Dialog ShowDialog(Context ctx, boolean b, Dialog previous) {
        if (previous != null && previous.isShowing()) {
            previous.dismiss();
        }
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(b);
        dialog.show();
        return dialog;
    }
}
