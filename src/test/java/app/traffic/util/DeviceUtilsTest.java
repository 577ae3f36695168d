/*
 * Checks DeviceUtils, a static facade over the app's settings, for what missing keys return and
 * for values that survive a new init. init must run before any get or put. setUp calls it, then
 * empties the settings store that the application filled at start, so each test begins with
 * nothing set.
 */
package app.traffic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Before
    public void setUp() {
        DeviceUtils.init(RuntimeEnvironment.getApplication());
        // The application (GPLXApp) already wrote its defaults: start from an empty store.
        RuntimeEnvironment.getApplication().getSharedPreferences("gplx_settings", 0).edit().clear().commit();
    }

    @Test
    public void unsetKeysGiveTheCallersDefaults() {
        assertNull(DeviceUtils.getString("classoflicense"));
        assertFalse(DeviceUtils.getBoolean("finishguide"));
        assertTrue(DeviceUtils.getBoolean("finishguide", true));
        assertEquals(600, DeviceUtils.getInt("package", 600));
        // font_setting_size alone has a built-in default of 2 when no caller default is passed,
        // while the other keys fall back to null, false or the caller's value.
        assertEquals("font size starts at its neutral step", 2, DeviceUtils.getInt("font_setting_size"));
        assertTrue(DeviceUtils.isLightTheme());
    }

    @Test
    public void keepsWhatWasWritten() {
        DeviceUtils.putString("classoflicense", "A1");
        DeviceUtils.putBoolean("finishguide", true);
        DeviceUtils.putInt("package", 600);
        DeviceUtils.putInt("font_setting_size", 4);
        DeviceUtils.setDarkTheme(true);

        // Running init again before reading shows that the writes reached the store and are picked
        // up by a new binding.
        DeviceUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("A1", DeviceUtils.getString("classoflicense"));
        assertTrue(DeviceUtils.getBoolean("finishguide", false));
        // The caller default here is 450, so getting 600 back proves the stored value wins over
        // the default.
        assertEquals(600, DeviceUtils.getInt("package", 450));
        assertEquals(4, DeviceUtils.getInt("font_setting_size"));
        assertTrue(DeviceUtils.isDarkTheme());
        assertFalse(DeviceUtils.isLightTheme());
    }
}
