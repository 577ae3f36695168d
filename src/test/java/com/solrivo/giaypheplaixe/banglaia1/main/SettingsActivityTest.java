/*
 * Robolectric tests of SettingsActivity. The dark-theme row and the font-size slider each save
 * their choice through DeviceUtils, and then the user is sent back to MainActivity so the choice
 * takes effect.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.util.CustomTextView;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.traffic.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Drains posted work so the views are ready before the test clicks them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void darkThemeIsStoredAndRestartsHome() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rltDark).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must store the dark theme and start home with
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing home are closed instead of a
        // new home being stacked on them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceUtils.isDarkTheme());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void fontSliderResizesTheTextAndHomeIsRebuilt() {
        SettingsActivity settings = settings();
        CustomTextView label = settings.findViewById(R.id.tvLight);
        float before = label.getTextSize();
        ((BubbleSeekBar) settings.findViewById(R.id.sbChangeFont)).setProgress(4f);
        // Moving the slider to 4 stores 4 under font_setting_size and enlarges the sample label at
        // once.
        assertEquals(4, DeviceUtils.getInt("font_setting_size"));
        assertTrue(label.getTextSize() > before);

        // Leaving settings with back also starts home, so home is rebuilt with the new size.
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
