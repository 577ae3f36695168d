package factory;

import request.Request;

/** A factory that can return a different handler for a given request. */
public interface Factory<R> {
    /**
     * May return a different handler for each request.
     */
    ResultHandler<R> create(Request request, boolean applyOptions);
}
