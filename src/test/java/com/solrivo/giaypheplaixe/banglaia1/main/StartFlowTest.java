/*
 * Robolectric tests of the start path: SplashActivity, GuideLineScreen, and the "step" extra that
 * MainActivity reads at launch. The launch helper builds an activity from an intent and then
 * advances the main looper fifteen virtual seconds, so timed work such as the splash delay has run
 * before a test checks the next started intent. Whether the splash shows the guide or goes
 * straight home depends on whether the first-run guide has been completed.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestCategoryAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.exam.ExamTestCategory;
import com.solrivo.giaypheplaixe.banglaia1.tip.TipAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.trafficsigns.TrafficSignsAcitivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.traffic.util.DeviceUtils;

/** The app's start: splash, the first-run guide, and the launch's "step". */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Fifteen virtual seconds lets scheduled steps run; a longer delay in a screen would leave
        // no next intent to check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return activity;
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstLaunchShowsTheGuideAndLaterLaunchesGoHome() {
        SplashActivity splash = launch(SplashActivity.class, new Intent().putExtra("step", "dotip"));
        Intent guide = next(splash, GuideLineScreen.class);
        // No extras marks first-run mode, unlike the from_menu launch in the next test.
        assertNull("first-run mode", guide.getExtras());

        GuideLineScreen screen = launch(GuideLineScreen.class, guide);
        // In first-run mode the back button is hidden, and beginUsing moves on to home and
        // finishes the guide.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_back).getVisibility());
        screen.findViewById(R.id.beginUsing).performClick();
        next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());

        // With the guide completed, the splash goes home and passes the step extra through
        // unchanged.
        Intent home = next(launch(SplashActivity.class, new Intent().putExtra("step", "dotip")), MainActivity.class);
        assertEquals("dotip", home.getStringExtra("step"));
    }

    @Test
    public void guideFromTheMenuOnlyCloses() {
        // Opened from the menu, the guide shows back, and beginUsing only closes it: nothing
        // starts and finishguide stays unset.
        GuideLineScreen screen = launch(GuideLineScreen.class, new Intent().putExtra("from_menu", true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_back).getVisibility());
        screen.findViewById(R.id.beginUsing).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertTrue(!DeviceUtils.getBoolean("finishguide"));
    }

    @Test
    public void eachStepOpensItsScreen() {
        // Steps pair by index with screens: each step value makes home start that screen at once.
        String[] steps = {"dotest", "dolearn", "dosign", "dotip"};
        Class<?>[] screens = {ExamTestCategory.class, LearnQuestCategoryAcitivty.class, TrafficSignsAcitivty.class, TipAcitivty.class};
        for (int i = 0; i < steps.length; i++) {
            next(launch(MainActivity.class, new Intent().putExtra("step", steps[i])), screens[i]);
        }
        // The pro step starts no screen and shows a dialog on home instead.
        MainActivity home = launch(MainActivity.class, new Intent().putExtra("step", "pro"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
