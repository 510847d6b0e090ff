// Stand-in for Play Core's task (shrunk name c.b.a.d.a.h.r): finishes once, and each listener in
// its queue (b) runs once after that, on its executor.
package c.b.a.d.a.h;

import java.util.ArrayList;
import java.util.List;

public final class r<T> {
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static final class Queue<T> {
        private final List<g_2<T>> waiting = new ArrayList<>();

        public synchronized void a(g_2<T> entry) {
            waiting.add(entry);
        }

        synchronized List<g_2<T>> take() {
            List<g_2<T>> due = new ArrayList<>(waiting);
            waiting.clear();
            return due;
        }
    }

    /** Finishes the task with a result. */
    public void a(T value) {
        synchronized (this) {
            finish();
            result = value;
        }
        c();
    }

    /** Finishes the task with an exception. */
    public void b(Exception e) {
        synchronized (this) {
            finish();
            exception = e;
        }
        c();
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }

    /** Runs the waiting listeners once the task has finished. */
    public void c() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        for (g_2<T> entry : b.take()) {
            entry.a(this);
        }
    }

    public synchronized T d() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized boolean e() {
        return complete && exception == null;
    }
}
