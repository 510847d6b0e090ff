// Stand-in for Play Core's OnCompleteListener (shrunk name c.b.a.d.a.h.a_2).
package c.b.a.d.a.h;

public interface a_2 {
    void a(r task);
}
