/*
 * Static wrapper around one private SharedPreferences file. init stores it in a static field that
 * every getter and setter reads, so any call before init throws NullPointerException.
 */
package app.traffic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings store, a SharedPreferences file. The application hands it its context
 * once at start, before any screen or QuestionDatabase reads it.
 */
public class DeviceUtils {

    private static final String PREFS_NAME = "gplx_settings";
    private static final String KEY_DARK_THEME = "dark_theme";

    /**
     * A one-argument int read is the font size setting, whose neutral step is 2.
     */
    private static final int DEFAULT_INT = 2;

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Uses the application context because the stored preferences outlive any single screen.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Returns null when the key is unset, which callers use to detect a missing value.
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right afterwards already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, DEFAULT_INT);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean isDarkTheme() {
        return getBoolean(KEY_DARK_THEME, false);
    }

    public static boolean isLightTheme() {
        // Just the opposite of the dark flag; there is no separate key.
        return !isDarkTheme();
    }

    public static void setDarkTheme(boolean dark) {
        putBoolean(KEY_DARK_THEME, dark);
    }
}
