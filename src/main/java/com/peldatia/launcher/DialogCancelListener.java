/*
 * Handles the theme dialog being cancelled, for example by the back key, by finishing its activity
 * and then dismissing the dialog.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private DialogActivity activity;

    public DialogCancelListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
