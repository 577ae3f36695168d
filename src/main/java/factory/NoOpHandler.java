/*
 * Provides one shared handler whose handle returns false, plus one shared factory that returns
 * that same handler for any request. The unchecked casts hold because the handler never uses its
 * type parameter and keeps no state.
 */
package factory;

import request.Request;

/** A {@link ResultHandler} that does nothing. */
public class NoOpHandler<R> implements ResultHandler<R> {
    private static final Factory<?> emptyFactory = new EmptyFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Factory<R> getEmptyFactory() {
        return (Factory<R>) emptyFactory;
    }

    static final NoOpHandler<?> INSTANCE = new NoOpHandler<>();

    @Override
    public boolean handle(Object value, Callback callback) {
        return false;
    }

    public static class EmptyFactory<R> implements Factory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public ResultHandler<R> create(Request request, boolean applyOptions) {
            return (ResultHandler<R>) INSTANCE;
        }
    }
}
