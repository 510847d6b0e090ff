// Stand-in for Play services' task implementation (shrunk name c.b.a.b.m.e0): finishes once, and
// each listener added before or after that runs once, on its executor.
package c.b.a.b.m;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds one outcome; listeners queue and each runs once after it is set.
 */
public final class e0<T> extends i_2<T> {
    /** The listeners waiting for the task to finish. */
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static final class Queue<T> {
        private final List<t<T>> waiting = new ArrayList<>();

        public synchronized void b(t<T> entry) {
            waiting.add(entry);
        }

        synchronized List<t<T>> take() {
            List<t<T>> due = new ArrayList<>(waiting);
            waiting.clear();
            return due;
        }
    }

    public void s(T value) {
        synchronized (this) {
            finish();
            result = value;
        }
        v();
    }

    public void r(Exception e) {
        synchronized (this) {
            finish();
            exception = e;
        }
        v();
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }

    /** Runs the waiting listeners once the task has finished. */
    public void v() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        for (t<T> entry : b.take()) {
            entry.a(this);
        }
    }

    @Override
    public synchronized boolean p() {
        return complete && exception == null;
    }

    @Override
    public synchronized T l() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Wraps the failure in a plain RuntimeException here, whereas Play services throws its
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception k() {
        return exception;
    }

    @Override
    public <X extends Throwable> T m(Class<X> type) throws X {
        Exception e = k();
        if (type.isInstance(e)) {
            throw type.cast(e);
        }
        return l();
    }

    @Override
    public i_2<T> b(Activity activity, d_2<T> listener) {
        // The activity is ignored in this stub, so the listener is not removed when the activity
        // stops, unlike Play services.
        return add(k.a, listener);
    }

    @Override
    public i_2<T> e(Activity activity, f_2<? super T> listener) {
        return g(k.a, listener);
    }

    public i_2<T> g(Executor executor, f_2<? super T> listener) {
        return add(executor, task -> {
            if (task.p()) {
                listener.d(task.l());
            }
        });
    }

    public i_2<T> d(Executor executor, e_2 listener) {
        return add(executor, task -> {
            if (!task.p()) {
                listener.b(task.k());
            }
        });
    }

    private i_2<T> add(Executor executor, d_2<T> listener) {
        b.b(new t<>(executor, listener));
        v();
        return this;
    }
}
