/*
 * Shows and hides the layout's content by scaling its measured height with a fraction from 0 to 1.
 * onMeasure always measures the children at full natural height, then reports that height times
 * openFraction. setExpanded sets the fraction to 0 or 1 at once. expand, collapse and toggle run a
 * ValueAnimator that moves the fraction and asks for a new layout on every frame. The animator
 * field is non-null only while an animation runs, and expand and collapse start nothing until
 * onAnimationEnd clears it.
 */
package com.solrivo.giaypheplaixe.banglaia1.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.expandable.ExpandableView;
import listener.ExpandListener;

/**
 * A LinearLayout that opens and closes its content by animating its height between 0 and the
 * content's height. It starts closed. The open height is measured from the content at every
 * layout, so content set after the first layout shows whole.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableView {

    /**
     * Fixed length of every open or close, whatever the content's height.
     */
    private static final long DURATION_MS = 300;

    /**
     * The target state, not the shown one: animateTo sets it when the animation starts, so during
     * a run it already holds the end state and toggle picks the opposite of it.
     */
    private boolean expanded;
    /** Shown share of the content's height: 0 closed, 1 open. */
    private float openFraction;
    private boolean inRecyclerView;
    /**
     * Read when an animation starts, so a new interpolator set during a run applies from the next
     * animation.
     */
    private TimeInterpolator interpolator = new LinearInterpolator();
    private ExpandListener listener;
    /**
     * Doubles as the busy flag for expand, collapse and setExpanded.
     */
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height lets the children take their natural height, neither limited by
        // the parent nor by the currently shown height, so getMeasuredHeight below is the full
        // open height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The width is kept and only the height is scaled, e.g. 200 px of content at openFraction
        // 0.25 reports Math.round(50.0) = 50 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * openFraction));
    }

    /**
     * A row in a RecyclerView is bound again while it may still be animating: then setExpanded
     * ends the animation and shows the bound state. Outside one, setExpanded is ignored while an
     * animation runs, like expand and collapse.
     */
    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    /** Opens or closes at once, without animation or listener calls. */
    public void setExpanded(boolean expanded) {
        // A running animation would keep overwriting openFraction on its next frames, so it is
        // either left alone or cancelled before the state is set.
        if (animator != null) {
            if (!inRecyclerView) {
                return;
            }
            animator.cancel();
        }
        this.expanded = expanded;
        openFraction = expanded ? 1f : 0f;
        // onMeasure applies the new fraction only on the next layout pass.
        requestLayout();
    }

    public void expand() {
        // Does nothing when the layout is already open or an animation is running.
        if (!expanded && animator == null) {
            animateTo(true);
        }
    }

    public void collapse() {
        if (expanded && animator == null) {
            animateTo(false);
        }
    }

    @Override
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * expanded changes before the first frame, so toggle and collapse seen during the run act on
     * the target state.
     */
    private void animateTo(final boolean open) {
        expanded = open;
        // Starts from the current fraction, so the view does not jump before moving.
        animator = ValueAnimator.ofFloat(openFraction, open ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and requests layout, and onMeasure turns it
                // into the height.
                openFraction = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The listener is read when the callback fires, so one set after the animation
                // began still gets the calls.
                if (listener != null) {
                    listener.onAnimationStart();
                    if (open) {
                        listener.onPreOpen();
                    } else {
                        listener.onPreClose();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the listener is told, so onOpened or onClosed can start the next
                // expand or collapse.
                animator = null;
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        animator.start();
    }
}
