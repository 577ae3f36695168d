/*
 * Resolves a theme attribute to its raw value and converts dp to rounded pixels.
 */
package app.traffic.util;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    /**
     * The colour that the current theme gives the attribute.
     */
    public static int resolveThemeAttr(Context context, int attrId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrId, value, true);
        // References are followed. An attribute the theme lacks leaves data at 0.
        return value.data;
    }

    public static int scaleByDensity(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
