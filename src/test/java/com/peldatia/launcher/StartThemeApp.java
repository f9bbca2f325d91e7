package com.peldatia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: plays Android's part (-Dlauncher=installed adds the launcher stand-in) and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartThemeApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if ("installed".equals(System.getProperty("launcher"))) {
            LauncherStandIn.install(app);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // setup() drives create, start and resume, so anything the activity shows on starting
            // is up before the checks; the class comes from the intent, so each step builds
            // whatever the last activity asked for.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            // isShowing skips a dialog left over from an earlier activity in the walk.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println(shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                        + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                        + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
            }
            TextView title = activity.findViewById(id(activity, "theme_preview_title"));
            // Prints only for activities whose layout has this title view.
            if (title != null) {
                ViewGroup scroller = activity.findViewById(id(activity, "scroller"));
                System.out.println(title.getText() + " / 미리보기 " + scroller.getChildCount() + "장");
            }
            // Becomes null once the activity has started nothing more, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Looks up a view id by resource name at run time, giving 0 when no such id exists.
     */
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
