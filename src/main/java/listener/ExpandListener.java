/*
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs.
 * Because no method is abstract, the interface cannot be implemented with a lambda.
 */
package listener;

/**
 * Hears an ExpandableLinearLayout open and close: at the start of the animation, then before it
 * opens or closes; at its end, then once it is open or closed. Override only what you need.
 */
public interface ExpandListener {

    default void onAnimationStart() {
    }

    default void onPreOpen() {
    }

    default void onPreClose() {
    }

    default void onOpened() {
    }

    default void onClosed() {
    }

    default void onAnimationEnd() {
    }
}
