/*
 * Sizes its text from the declared text-size attribute, shifted by a font-size setting read
 * through DeviceUtils. A view without a positive size attribute keeps the size the base Button
 * gives it.
 */
package com.solrivo.giaypheplaixe.banglaia1.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.rey.material.widget.Button;
import com.solrivo.giaypheplaixe.banglaia1.R;

import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

/**
 * Button that reads a font name and a base text size from the CustomTextView attributes.
 */
public class CustomButton extends Button {

    private int textSizePx = -1;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttribute(context, attrs);
        readTextSizeAttribute(context, attrs);
    }

    private void readFontAttribute(Context context, AttributeSet attrs) {
        // Styleable indexes follow the attribute order of R.styleable.CustomTextView: 0 is read as
        // the font name here and 1 as the text size below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setFontFromName(context, a.getString(0));
        a.recycle();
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

    public boolean setFontFromName(Context context, String name) {
        return true;
    }

    public void applyScaledTextSize(Context context, int val) {
        // Worked example: a stored setting of 2 gives index 3, so subtracting and adding
        // scaleByDensity(3) cancel and the declared size is used. A setting of 0 gives index 1,
        // which shrinks the text by scaleByDensity(3) minus scaleByDensity(1).
        int fontSizeIndex = DeviceUtils.getInt("font_setting_size") + 1;

        float sizePx = val;
        sizePx -= ThemeUtils.scaleByDensity(context, 3);
        sizePx += ThemeUtils.scaleByDensity(context, fontSizeIndex);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

}
