/*
 * Handles the dialog's negative button by finishing the activity only; AlertDialog itself
 * dismisses the dialog after any button click.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {

    private DialogActivity activity;

    public DialogNegativeListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
