/*
 * Defines a YoYo-compatible animator that briefly pulses a view's scale.
 */
package app.traffic.util;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * A short press on a tapped answer: it shrinks a little and comes back (YoYo sets the length).
 */
public class AnswerAnimation extends BaseViewAnimator {

    @Override
    protected void prepare(View target) {
        // Both axes run together from 1 to 0.94 and back to 1: a 6 percent shrink about the pivot,
        // then full size again.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.94f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.94f, 1f));
    }
}
