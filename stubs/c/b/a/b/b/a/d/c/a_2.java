// Stand-in for Play services' sign-in options extension (shrunk name c.b.a.b.b.a.d.c.a_2): a is
// its type.
package c.b.a.b.b.a.d.c;

public class a_2 {
    public final int a;

    public a_2(int type) {
        a = type;
    }
}
