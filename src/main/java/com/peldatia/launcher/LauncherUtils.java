/*
 * Finds the launcher among the installed home screens, starts it, and broadcasts a request to
 * apply a theme. findLauncherComponent is the shared lookup: it decides whether the dialog is
 * shown at all and picks what startLauncher opens. applyTheme does not use it and needs only a
 * context whose package name identifies the theme.
 */
package com.peldatia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public final class LauncherUtils {

    private static final String TAG = "LauncherUtils ";
    private static final String LAUNCHER_APK = "app.apk";
    private static final String THEME_APP_PREF_KEY = "THEME_APP";
    private static final String FIRST_THEME_KEY = "FIRST_THEME";

    public static final String NAME_NAVERLAUNCER = "naver_launcher";
    public static final String KEY_UNINSTALLED = "uninstalled";
    public static final String LAUNCHER_PACKAGE_NAME = "com.peldatia.launcher";


    public static final String DOWNLOAD_URL = "http://apps.example/launcher/android/real/install/launcher-1.0.19390.apk";

    /**
     * Queries every activity that handles the home intent and returns the first one whose package
     * name contains LAUNCHER_PACKAGE_NAME as a substring, so a package such as
     * com.peldatia.launcher.beta also matches; returns null when none does.
     */
    public static ComponentName findLauncherComponent(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        for (final ResolveInfo info : resolveInfos) {
            final String pkg = info.activityInfo.packageName;
            if (pkg.contains(LAUNCHER_PACKAGE_NAME)) {
                return new ComponentName(pkg, info.activityInfo.name);
            }
        }
        return null;
    }

    public static boolean startLauncher(Context context) {
        ComponentName launcherComponent = findLauncherComponent(context);
        // The first attempt uses the package's own launch intent. Any throwable, including one
        // from a null component or a null launch intent, falls through to an explicit MAIN and
        // LAUNCHER intent aimed at the same component, and false is returned only if that also
        // throws.
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(launcherComponent.getPackageName()));
        } catch (Throwable ignore) {
            try {
                Log.e(TAG, "launcher start error!", ignore);
                final Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(launcherComponent);
                context.startActivity(intent);
            } catch (Throwable e) {
                Log.e(TAG, "launcher start error!", e);
                return false;
            }
        }
        return true;
    }

    public static void applyTheme(Context context) {
        // The broadcast carries this app's package name as the packageName extra, identifying
        // whose theme is requested.
        Intent intent = new Intent("com.peldatia.launcher.action.APPLY_THEME");
        intent.putExtra("packageName", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
