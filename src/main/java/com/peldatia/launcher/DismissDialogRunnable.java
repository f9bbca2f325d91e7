/*
 * Last step of the positive-button flow: finishes the listener's activity, then dismisses the
 * dialog that was clicked.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;

final class DismissDialogRunnable implements Runnable {
    private DialogPositiveListener owner;
    private DialogInterface dialog;

    DismissDialogRunnable(DialogPositiveListener listener, DialogInterface dialog) {
        this.owner = listener;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.owner.activity.finish();
        this.dialog.dismiss();
    }
}
