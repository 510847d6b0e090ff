// Stand-in for Play services' BasePendingResult: a result that is set once (g) and handed to the
// listeners waiting for it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePendingResult<R extends Result> {
    private R result;
    private final List<Runnable> waiting = new ArrayList<>();

    public final void g(R value) {
        List<Runnable> due;
        synchronized (this) {
            if (result != null) {
                throw new IllegalStateException("Results have already been set");
            }
            result = value;
            due = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : due) {
            listener.run();
        }
    }

    /** The result, or null while it is not set. */
    public final synchronized R a() {
        return result;
    }

    /** Runs the listener once the result is set. */
    public final void b(Runnable listener) {
        synchronized (this) {
            if (result == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }
}
