// Stand-in for Play services' OnCompleteListener (shrunk name c.b.a.b.m.d_2).
package c.b.a.b.m;

public interface d_2<T> {
    void a(i_2<T> task);
}
