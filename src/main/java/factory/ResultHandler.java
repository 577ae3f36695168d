/*
 * Generic handler contract: handle returns true if it took the value, and it is given a Callback,
 * which here declares no methods.
 */
package factory;

/** Handles a result, given the callback that would receive it. */
public interface ResultHandler<R> {

    /** Returns true when the value was handled. */
    boolean handle(R value, Callback callback);

    interface Callback {
    }
}
