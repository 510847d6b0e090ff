// Stand-in for Play services' OnSuccessListener (shrunk name c.b.a.b.m.f_2).
package c.b.a.b.m;

public interface f_2<T> {
    void d(T result);
}
