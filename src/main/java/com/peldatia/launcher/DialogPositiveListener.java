/*
 * Handles the positive button by starting the launcher right away, then scheduling the theme
 * broadcast and finally the finish of the activity and dismissal of the dialog.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;
import android.os.Handler;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {


    final DialogActivity activity;

    public DialogPositiveListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        LauncherUtils.startLauncher(DialogActivity.getContext(activity));
        Handler handler = new Handler();
        // The no-argument Handler is bound to the calling thread's looper, so both tasks run there
        // in a fixed order: the broadcast at 500 ms, then closing at 1000 ms.
        handler.postDelayed(new ApplyThemeRunnable(this), 500);
        handler.postDelayed(new DismissDialogRunnable(this, dialog), 1000);
    }
}
