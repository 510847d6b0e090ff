// Stand-in for Play services' TaskCompletionSource (shrunk name c.b.a.b.m.j): a is its task.
package c.b.a.b.m;

public final class j<T> {
    public final e0<T> a = new e0<>();
}
