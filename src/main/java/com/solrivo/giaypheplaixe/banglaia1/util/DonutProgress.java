/*
 * Custom View that draws a two-colour ring and a centred label. Setters store the new value and
 * call invalidate, and onDraw reads everything fresh on each pass. The ring is a square centred in
 * the view, inset by half the stroke width. A full grey-toned track is drawn first, then the
 * finished arc starting at 12 o'clock with a sweep of 360 * progress / max. The label colour comes
 * from the theme's primary text colour, set once in the constructor.
 */
package com.solrivo.giaypheplaixe.banglaia1.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring filled clockwise from the top by progress / max, with a short text in its middle; the
 * test list draws two per row. Stands in for lzyzsd's circleprogress DonutProgress, which no
 * registry here serves.
 */
public class DonutProgress extends View {

    /**
     * One Paint serves both arcs; onDraw switches its colour between the track and the progress
     * arc.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of being allocated in onDraw.
     */
    private final RectF ring = new RectF();
    private int max = 100;
    private float progress;
    private int finishedColor = 0xFF1565C0;
    private int unfinishedColor = 0x1F888888;
    private String text = "";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke; for example, at density 2 it is 8 px wide.
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity follows the user's font-size setting, unlike the ring's density.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        TypedValue value = new TypedValue();
        // The theme's main text colour keeps the number readable in the light and dark themes.
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            // A non-zero resourceId means the attribute points to a colour resource, so its
            // default colour is used; otherwise data holds the colour itself.
            textPaint.setColor(value.resourceId != 0
                    ? context.getResources().getColorStateList(value.resourceId, context.getTheme()).getDefaultColor()
                    : value.data);
        } else {
            textPaint.setColor(0xFF333333);
        }
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** A max of 0 or less is kept as 1, so the ring never divides by zero. */
    public void setMax(int max) {
        // Example: setMax(0) stores 1, so onDraw's division by max stays defined.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /** Clamped to 0..max. */
    public void setProgress(float progress) {
        // Clamped against the current max, so call setMax first; a smaller max set later leaves
        // progress above it. Example: with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setFinishedStrokeColor(int color) {
        finishedColor = color;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedColor;
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Example: a 100x60 view with an 8 px stroke gives size 60, left (100-60)/2+4 = 24, top 4,
        // and a ring from 24,4 to 76,56.
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        ring.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        ringPaint.setColor(unfinishedColor);
        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        ringPaint.setColor(finishedColor);
        // Starts at -90 degrees, which is 12 o'clock; progress 25 of 100 sweeps 90 degrees
        // clockwise to 3 o'clock.
        canvas.drawArc(ring, -90, 360f * progress / max, false, ringPaint);
        // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down until the glyphs' middle sits at the vertical centre.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
