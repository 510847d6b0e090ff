// Stand-in for Play services' table (shrunk name c.b.a.b.b.a.d.h_2) from the implementation mode
// (1 Play services, 2 fallback, 3 none) to the case that signIn takes.
package c.b.a.b.b.a.d;

public final class h_2 {
    public static final int[] a = {2, 1, 3};
}
