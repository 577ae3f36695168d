/*
 * Static helpers with no state of their own. Entitlement comes from PlayBilling, the rated flag
 * and the question bank from DeviceUtils, and pixel sizes from the display metrics.
 */
package app.traffic.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import billing.PlayBilling;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Small app-wide helpers: the entitlement and rating state, sizes in pixels, the question image
 * shape, and the driving sayings shown on the home screen.
 */
public class AppHelper {

    /** Driving sayings, one shown at random under the home screen's title. */
    public static final String[] tips = {
            "Muốn nhanh thì phải từ từ - Đi thong thả cho đỡ vất vả.",
            "Đội mũ bảo hiểm, cài quai đúng cách.",
            "Đã uống rượu bia thì không lái xe.",
            "Giảm tốc độ khi qua nơi đông người và đường giao nhau.",
            "Nhường đường cho người đi bộ trên vạch kẻ đường.",
    };

    /** Whether the user bought the app's upgrade, as the billing service tells. */
    public static boolean isProUser(Context context) {
        return PlayBilling.isRemoveAdsPaid(context);
    }

    /** Whether the user already rated the app (pref "rated_app", set by the rating prompt). */
    public static boolean isRatedApp(Context context) {
        // The context is not used; the flag comes from the shared settings store and is false when
        // it was never set.
        return DeviceUtils.getBoolean("rated_app");
    }

    /** "KHÁI NIỆM và quy tắc" becomes "Khái Niệm Và Quy Tắc". */
    public static String toTitleCase(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        // Lowercases the whole text with Vietnamese rules, then capitalises the first character
        // and every character that follows whitespace. Only whitespace starts a word, so "xe-máy"
        // becomes "Xe-máy".
        for (char c : text.toLowerCase(new Locale("vi")).toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, so 16 dp at density 2.625 becomes 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether a question image (named "x.png" or "x.jpg", shipped as assets/imageapp_600/x.webp,
     * or imageapp/ for the 450 bank) is wider than tall. A missing image counts as not.
     */
    public static boolean isLandscapeImage(Context context, String imageName) {
        // Bank 450 selects imageapp/; any other stored value, or none, selects imageapp_600/.
        String folder = DeviceUtils.getInt("package", 600) == 450 ? "imageapp/" : "imageapp_600/";
        String path = folder + imageName.replace(".png", ".webp").replace(".jpg", ".webp");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the image header to get its size, so no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return false;
        }
        // A file that cannot be decoded leaves both sizes at -1, which also reads as not
        // landscape. A square image is not landscape either.
        return bounds.outWidth > bounds.outHeight;
    }
}
