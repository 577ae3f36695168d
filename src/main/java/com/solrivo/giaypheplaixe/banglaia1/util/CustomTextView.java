/*
 * Text view that sizes its text from the XML text-size attribute, shifted by the font-size
 * setting. It keeps the declared size so that refreshTextSize can reapply it after the setting
 * changes.
 */
package com.solrivo.giaypheplaixe.banglaia1.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.rey.material.widget.TextView;
import com.solrivo.giaypheplaixe.banglaia1.R;

import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

public class CustomTextView extends TextView {

    private int textSizePx = -1;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTextSizeAttribute(context, attrs);
    }

    private void readTextSizeAttribute(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        int val = a.getDimensionPixelSize(1, 0);

        if (val > 0) {
            textSizePx = val;
            applyScaledTextSize(context, val);
        }

        a.recycle();
    }

    public void refreshTextSize() {
        // Recomputes from the stored declared size rather than the current size, so repeated
        // refreshes don't accumulate. Views without a size attribute keep -1 and are skipped.
        if (textSizePx > 0) {
            applyScaledTextSize(getContext(), textSizePx);
        }
    }

    public void applyScaledTextSize(Context context, int val) {
        // A setting of 2 gives index 3 and leaves the declared size unchanged. Other values shift
        // it by scaleByDensity(index) minus scaleByDensity(3).
        int fontSizeIndex = DeviceUtils.getInt("font_setting_size") + 1;

        float sizePx = val;
        sizePx -= ThemeUtils.scaleByDensity(context, 3);
        sizePx += ThemeUtils.scaleByDensity(context, fontSizeIndex);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

}
