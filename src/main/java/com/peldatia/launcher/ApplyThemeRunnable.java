/*
 * Deferred task that broadcasts the theme-apply request, using the context of the dialog activity
 * held by the given positive listener.
 */
package com.peldatia.launcher;

import com.peldatia.launcher.themeapp.DialogActivity;

final class ApplyThemeRunnable implements Runnable {

    private DialogPositiveListener owner;

    ApplyThemeRunnable(DialogPositiveListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LauncherUtils.applyTheme(DialogActivity.getContext(owner.activity));
    }
}
