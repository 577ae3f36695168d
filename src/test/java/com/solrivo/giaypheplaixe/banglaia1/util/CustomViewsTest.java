/*
 * Checks two kinds of custom view. CustomTextView and CustomButton scale their XML text size by
 * the font_setting_size step stored through DeviceUtils. UnobtrusiveDrawer intercepts touches only
 * in set regions. The screen is 360×640 dp at mdpi, where a dp is one pixel, so the sizes and
 * coordinates below read directly in pixels.
 */
package com.solrivo.giaypheplaixe.banglaia1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.List;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solrivo.giaypheplaixe.banglaia1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.traffic.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CustomViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The views below are built on this activity's context, so the theme is set before any of
        // them exists, and DeviceUtils is initialized before any setting is written.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        DeviceUtils.init(activity);
    }

    private AttributeSet sized(String size) {
        // Only customTextSize is supplied; its value, such as 20dp, is the size each view scales
        // from.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.customTextSize, size).build();
    }

    @Test
    public void textSizesFollowTheFontSetting() {
        // mdpi: one dp is one pixel. Step 2 keeps the XML size, each step moves it by 1 dp.
        float[] expected = {18f, 19f, 20f, 21f, 22f};
        // Step 0 gives 20 − 2 = 18 px and step 4 gives 20 + 2 = 22 px; the 0.01 tolerance covers
        // float rounding.
        for (int step = 0; step <= 4; step++) {
            DeviceUtils.putInt("font_setting_size", step);
            assertEquals(expected[step], new CustomTextView(activity, sized("20dp")).getTextSize(), 0.01f);
            assertEquals(expected[step], new CustomButton(activity, sized("20dp")).getTextSize(), 0.01f);
        }
    }

    @Test
    public void refreshTextSizeRescalesFromTheXmlSize() {
        DeviceUtils.putInt("font_setting_size", 4);
        CustomTextView view = new CustomTextView(activity, sized("20dp"));
        // Two refreshes in a row still give 22, not 23 or 24, because each refresh starts again
        // from the XML size rather than the current one.
        view.refreshTextSize();
        view.refreshTextSize();
        assertEquals(22f, view.getTextSize(), 0.01f);

        // Moving down to step 0 after step 4 lands on 18, which is again computed from the 20 dp
        // base.
        DeviceUtils.putInt("font_setting_size", 0);
        view.refreshTextSize();
        assertEquals(18f, view.getTextSize(), 0.01f);
    }

    private static boolean intercepts(UnobtrusiveDrawer drawer, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        return drawer.onInterceptTouchEvent(event);
    }

    private UnobtrusiveDrawer laidOutDrawer() {
        UnobtrusiveDrawer drawer = new UnobtrusiveDrawer(activity, null);
        // The first child fills the parent as content; the second, 200 px wide with END gravity,
        // is the drawer.
        drawer.addView(new View(activity), new DrawerLayout.LayoutParams(-1, -1));
        drawer.addView(new View(activity), new DrawerLayout.LayoutParams(200, -1, Gravity.END));
        activity.setContentView(drawer);
        // Measuring and laying out by hand at 360×640 sets the child bounds without waiting for a
        // real layout pass.
        drawer.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(640, MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 360, 640);
        return drawer;
    }

    /** Touches an open drawer and tells whether the touch was taken and the drawer began closing. */
    private String touchOpen(float x, float y) {
        UnobtrusiveDrawer drawer = laidOutDrawer();
        // Opening without animation puts the drawer fully open before the listener is added, so no
        // state from the opening is recorded.
        drawer.openDrawer(drawer.getChildAt(1), false);
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        boolean taken = intercepts(drawer, x, y);
        // A STATE_SETTLING recorded during the touch means the drawer began to close.
        return (taken ? "taken" : "passed") + (states.contains(DrawerLayout.STATE_SETTLING) ? ", closing" : "");
    }

    @Test
    public void drawerTouchRules() {
        // Closed: only the 40 px at the right screen edge are taken.
        UnobtrusiveDrawer closed = laidOutDrawer();
        // 320 is 360 − 40, the first pixel of the edge strip, so 319 falls just outside it.
        assertFalse(intercepts(closed, 319, 300));
        assertTrue(intercepts(closed, 320, 300));

        // Open (the drawer spans x 160..360): left of it closes and passes the touch on; on it,
        // the top 80 dp close and take it, the bottom 80 dp close and pass it, the rest passes.
        assertEquals("passed, closing", touchOpen(100, 300));
        // A y of 40 lies in the top 80 px and a y of 600 in the bottom 80 px, which start at 640 −
        // 80 = 560; a y of 300 lies in neither.
        assertEquals("taken, closing", touchOpen(300, 40));
        assertEquals("passed, closing", touchOpen(300, 600));
        assertEquals("passed", touchOpen(300, 300));
    }
}
