/*
 * Fixes through assertions what the tests require of the static helpers in a_2: a with a Callable
 * giving a scheduler, b and e with HTTP method names, f with a g.r, d with a Throwable, and c with
 * an observable. Each test feeds chosen inputs and checks the exact result, exception or cause.
 */
package d.c.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void schedulerComesFromCallable() {
        d.c.o scheduler = new d.c.o() {
        };
        assertSame(scheduler, a_2.a(() -> scheduler));
    }

    @Test
    public void nullSchedulerAndFailingCallableThrow() {
        try {
            a_2.a(() -> null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Scheduler Callable result can't be null", e.getMessage());
        }
        IOException checked = new IOException("down");
        // A checked exception from the Callable must come back as the cause of a RuntimeException,
        // while an Error such as StackOverflowError must pass through unwrapped.
        try {
            a_2.a(() -> {
                throw checked;
            });
            fail();
        } catch (RuntimeException e) {
            assertSame(checked, e.getCause());
        }
        try {
            a_2.a(() -> {
                throw new StackOverflowError();
            });
            fail();
        } catch (StackOverflowError expected) {
        }
    }

    @Test
    public void methodsThatNeedOrPermitBody() {
        for (String method : new String[] {"POST", "PATCH", "PUT", "DELETE", "MOVE"}) {
            assertTrue(a_2.b(method));
            assertTrue(a_2.e(method));
        }
        // Matching is case-sensitive: lowercase post is expected false.
        assertFalse(a_2.b("GET") || a_2.b("post") || a_2.b("OPTIONS"));
        assertFalse(a_2.e("GET") || a_2.e("HEAD"));
        // OPTIONS is expected false from b but true from e.
        assertTrue(a_2.e("OPTIONS"));
    }

    @Test
    public void pathWithQuery() {
        assertEquals("/a/b%20c", a_2.f(new g.r("http://h/a/b%20c")));
        assertEquals("/a?x=1&y=%20", a_2.f(new g.r("http://h/a?x=1&y=%20")));
        // An empty query must still keep its question mark.
        assertEquals("/a?", a_2.f(new g.r("http://h/a?")));
    }

    /**
     * Swaps in a handler that records what it receives, calls a_2.d, and restores the previous
     * handler in finally, so a throwing call cannot leave the collector on the thread for later
     * tests.
     */
    List<Throwable> routed(Throwable error) {
        List<Throwable> seen = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> seen.add(e));
        try {
            a_2.d(error);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        return seen;
    }

    @Test
    public void errorsGoToUncaughtHandler() {
        // Null is expected to arrive as a NullPointerException. IllegalStateException and c_2
        // arrive unchanged, and an IOException arrives wrapped in e_2 with itself as the cause.
        assertTrue(routed(null).get(0) instanceof NullPointerException);
        IllegalStateException known = new IllegalStateException();
        assertSame(known, routed(known).get(0));
        d.c.u.c_2 noHandler = new d.c.u.c_2();
        assertSame(noHandler, routed(noHandler).get(0));
        IOException other = new IOException();
        Throwable wrapped = routed(other).get(0);
        assertTrue(wrapped instanceof d.c.u.e_2);
        assertSame(other, wrapped.getCause());
    }

    @Test
    public void observablePassesThrough() {
        d.c.h_2<String> observable = new d.c.h_2<String>() {
        };
        assertSame(observable, a_2.c(observable));
    }
}
