package com.peldatia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;

import com.peldatia.launcher.themeapp.DialogActivity;
import com.peldatia.launcher.themeapp.PreviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeDialogTest {

    private DialogActivity activity;

    /**
     * Returns the dialog shown during setup, or null if none was shown.
     */
    private AlertDialog open() {
        activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void asksToApplyTheNamedTheme() {
        LauncherStandIn.install(RuntimeEnvironment.getApplication());
        AlertDialog dialog = open();
        assertTrue(dialog.isShowing());
        assertEquals("샘플 테마", shadowOf(dialog).getTitle());
        assertEquals("테마를 도돌런처에 바로 적용하시겠습니까?", shadowOf(dialog).getMessage());
        assertEquals("예", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("아니오", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void yesStartsLauncherThenAppliesThemeThenFinishes() {
        LauncherStandIn launcher = LauncherStandIn.install(RuntimeEnvironment.getApplication());
        open().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        long clicked = SystemClock.uptimeMillis();
        // The pairs 499/500 and 999/1000 bracket each delayed step: nothing may happen one
        // millisecond early, and it must have happened exactly on time.
        idleUntil(clicked + 499);
        assertEquals(LauncherStandIn.HOME, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(launcher.appliedTheme);
        idleUntil(clicked + 500);
        assertEquals(activity.getPackageName(), launcher.appliedTheme);
        idleUntil(clicked + 999);
        assertFalse(activity.isFinishing());
        idleUntil(clicked + 1000);
        assertTrue(activity.isFinishing());
    }

    private void idleUntil(long uptimeMillis) {
        // idleFor runs every main-looper task due within the span while advancing the clock, so
        // each wait is measured from the click rather than from now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    @Test
    public void noAndCancelFinish() {
        LauncherStandIn.install(RuntimeEnvironment.getApplication());
        open().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A rebuilt activity with a new dialog shows that cancelling alone, without a button, also
        // finishes it.
        open().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutLauncherShowsPreview() {
        open();
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
