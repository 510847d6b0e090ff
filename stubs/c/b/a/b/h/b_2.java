// Stand-in for Play Games' AnnotatedData (shrunk name c.b.a.b.h.b_2): a is the value, or null.
package c.b.a.b.h;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
