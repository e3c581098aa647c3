package ixnevan.myclg.utils;

import android.content.Context;

import dmax.dialog.SpotsDialog;

import sgdtp.myclg.R;

public class ProgressDialogClass {

    private SpotsDialog progress;
    private Context _context;

    public ProgressDialogClass(Context context) {
        this._context = context;
    }

    /*show loading dialog*/
    public void showLoadingDialog(String message) {
        try {
            if (progress == null) {
                progress = new SpotsDialog(_context, message, R.style.custom_progress_dialog_theme);
            }
            progress.show();
            // A dialog kept from an earlier call still shows that call's message until it is set.
            progress.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*dismiss loading dialog*/
    public void dismissLoadingDialog() {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
