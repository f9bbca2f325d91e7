/*
 * Entry activity that checks for the launcher. If none is installed, it hands off to
 * PreviewActivity and closes. Otherwise it shows a dialog asking whether to apply the theme, and
 * the three listener classes finish this activity on every outcome.
 */
package com.peldatia.launcher.themeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peldatia.launcher.DialogCancelListener;
import com.peldatia.launcher.DialogNegativeListener;
import com.peldatia.launcher.DialogPositiveListener;
import com.peldatia.launcher.LauncherUtils;
import com.peldatia.launcher.ThemeInfo;

public class DialogActivity extends Activity {

    private Context context;

    /**
     * Gives the listeners this activity's context; it is null until onCreate has run.
     */
    public static Context getContext(DialogActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 내부적으로 사용할 context를 생성한다.
        context = this;


        ThemeInfo info = new ThemeInfo(context);
        ComponentName launcherComponent = LauncherUtils.findLauncherComponent(context);
        // No home activity matched, so the theme cannot be applied directly and the preview screen
        // is shown instead.
        if(launcherComponent == null) {
            Intent intent = new Intent(context, PreviewActivity.class);
            startActivity(intent);
            finish();
        } else {
            int resource = context.getResources().getIdentifier("theme_icon", "drawable", context.getPackageName());
            // The title comes from ThemeInfo and is null when theme_info could not be read.
            new AlertDialog.Builder(this)
                .setIcon(resource)
                .setTitle(info.themeName)
                .setMessage("테마를 도돌런처에 바로 적용하시겠습니까?")
                .setPositiveButton("예", new DialogPositiveListener(this))
                .setNegativeButton("아니오", new DialogNegativeListener(this))
                .setOnCancelListener(new DialogCancelListener(this))
                .show();
        }

    }


}
