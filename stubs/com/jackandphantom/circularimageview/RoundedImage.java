/*
 * Clips its drawing to a rounded rectangle with a fixed 8 dp radius, rebuilt on every size change.
 */
package com.jackandphantom.circularimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.jackandphantom.android:circularimageview (not served here), written from its
 * callers: an ImageView whose picture is drawn with rounded corners (8 dp).
 */
public class RoundedImage extends AppCompatImageView {

    private final Path clip = new Path();
    private final float radius;

    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
