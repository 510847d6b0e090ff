// Stand-in for Play Core's task (shrunk name c.b.a.d.a.h.r): hands on to the task stand-in of
// Play services (c.b.a.b.m.e0), which finishes once and runs each listener in the queue (b) once
// after that, on its executor.
package c.b.a.d.a.h;

public final class r<T> {
    public final c.b.a.b.m.e0<T> a = new c.b.a.b.m.e0<>();
    public final Queue b = new Queue();

    public final class Queue {
        public void a(g_2<T> entry) {
            r.this.a.b.b(new c.b.a.b.m.t<>(entry.a, done -> entry.b.a(r.this)));
        }
    }

    /** Finishes the task with a result. */
    public void a(T value) {
        a.s(value);
    }

    /** Finishes the task with an exception. */
    public void b(Exception e) {
        a.r(e);
    }

    /** Runs the waiting listeners once the task has finished. */
    public void c() {
        a.v();
    }

    public T d() {
        return a.l();
    }

    public boolean e() {
        return a.p();
    }
}
