// Stand-in for the home-screen launcher app, the host this theme is made for; not its code.
// install() registers package com.peldatia.launcher with Robolectric's package manager
// (a HOME activity with a launch intent) and receives the apply-theme broadcast.
package com.peldatia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LauncherStandIn extends BroadcastReceiver {

    public static final ComponentName HOME = new ComponentName(LauncherUtils.LAUNCHER_PACKAGE_NAME, LauncherUtils.LAUNCHER_PACKAGE_NAME + ".Launcher");

    /** The packageName extra of the last apply-theme broadcast, or null. */
    public String appliedTheme;

    public static LauncherStandIn install(Context context) {
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(HOME);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(HOME, home);
        LauncherStandIn launcher = new LauncherStandIn();
        context.registerReceiver(launcher, new IntentFilter("com.peldatia.launcher.action.APPLY_THEME"), Context.RECEIVER_EXPORTED);
        return launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        appliedTheme = intent.getStringExtra("packageName");
    }
}
