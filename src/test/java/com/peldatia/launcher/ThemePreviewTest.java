/*
 * Checks PreviewActivity and ThemeInfo under Robolectric. It covers the icon, the theme name and
 * one image per preview, the scroller's start position and drag limits, and the download button's
 * view intent. It also covers the fallback when theme settings can't be read and that ThemeInfo
 * closes the XML parser it opens. A fresh activity and its scroller are built before every test.
 */
package com.peldatia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.launcher.themeapp.PreviewActivity;
import com.peldatia.launcher.themeapp.SimpleScrollViewGroup;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {

    private PreviewActivity activity;
    private SimpleScrollViewGroup scroller;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        scroller = activity.findViewById(res("scroller", "id"));
    }

    private int res(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private int imageOf(ImageView view) {
        // Drawables are compared by the resource id their shadow recorded at creation.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsIconNameAndOnePreviewEach() {
        assertEquals(res("theme_icon", "drawable"), imageOf(activity.findViewById(res("theme_app_icon", "id"))));
        assertEquals("샘플 테마", ((TextView) activity.findViewById(res("theme_preview_title", "id"))).getText().toString());
        assertEquals(2, scroller.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView preview = scroller.getChildAt(i).findViewById(res("theme_preview_img", "id"));
            // Preview drawables are numbered from 1 in child order: theme_preview_1, then
            // theme_preview_2.
            assertEquals(res("theme_preview_" + (i + 1), "drawable"), imageOf(preview));
        }
    }

    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // DOWN sets the scroller's lastY to fromY, so the MOVE then scrolls by fromY minus toY.
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
    }

    @Test
    public void startsAtBottomAndDragsWithinChildren() {
        // The second and last child's top, which is both the starting position and the furthest
        // the scroller allows.
        int bottom = scroller.getChildAt(1).getTop();
        assertTrue(bottom > 0);
        assertEquals(bottom, scroller.getScrollY());
        drag(100, 130);
        assertEquals(bottom - 30, scroller.getScrollY());
        // Drags far past either end clamp at 0 and at the bottom value.
        drag(0, 10000);
        assertEquals(0, scroller.getScrollY());
        drag(10000, 0);
        assertEquals(bottom, scroller.getScrollY());
        scroller.setPosition("top");
        // setPosition only requests a layout; idling the looper lets that layout run and apply the
        // scroll.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void downloadButtonOpensLauncherAddress() {
        activity.findViewById(res("downloadLauncher", "id")).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(LauncherUtils.DOWNLOAD_URL), intent.getData());
    }

    @Test
    public void unreadableThemeInfoToastsAndFallsBackToIcon() {
        // Reports a package name the test treats as having no theme settings, which drives
        // ThemeInfo into its failure path.
        Context unreadable = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "missing.theme";
            }
        };
        ThemeInfo info = new ThemeInfo(unreadable);
        assertEquals("테마 설정 정보를 읽을 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // On failure, the preview list falls back to the single theme_icon entry.
        assertEquals(Arrays.asList("theme_icon"), info.previews);
    }

    @Test
    public void themeInfoClosesItsParser() {
        Context app = RuntimeEnvironment.getApplication();
        boolean[] closed = {false};
        // Resources built over the app's own assets and configuration, changed only to wrap every
        // XML parser it hands out.
        Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                XmlResourceParser parser = super.getXml(id);
                // A dynamic proxy forwards every call to the real parser and notes whether close
                // was ever called.
                return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                        new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> {
                            closed[0] |= method.getName().equals("close");
                            return method.invoke(parser, args);
                        });
            }
        };
        ThemeInfo info = new ThemeInfo(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        // The correct name shows the parser was really read before close is checked.
        assertEquals("샘플 테마", info.themeName);
        assertTrue(closed[0]);
    }
}
