/*
 * Checks that NoOpHandler.getEmptyFactory returns the shared INSTANCE for every request and flag,
 * even a null request, and that this handler reports a value as not handled.
 */
package factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import request.Request;

public class NoOpHandlerTest {

    @Test
    public void emptyFactoryHandsEveryRequestTheHandlerThatHandlesNothing() {
        Factory<String> factory = NoOpHandler.getEmptyFactory();
        ResultHandler<String> first = factory.create(new Request() { }, true);
        ResultHandler<String> second = factory.create(null, false);

        assertSame(NoOpHandler.INSTANCE, first);
        assertSame(first, second);
        assertFalse(first.handle("value", new ResultHandler.Callback() { }));
    }
}
