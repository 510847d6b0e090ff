// Stand-in for Play Core's TaskCompletionSource (shrunk name c.b.a.d.a.h.n): a is its task.
package c.b.a.d.a.h;

public final class n<T> {
    public final r<T> a = new r<>();
}
