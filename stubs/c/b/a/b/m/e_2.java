// Stand-in for Play services' OnFailureListener (shrunk name c.b.a.b.m.e_2).
package c.b.a.b.m;

public interface e_2 {
    void b(Exception e);
}
