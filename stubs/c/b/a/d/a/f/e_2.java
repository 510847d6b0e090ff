// Stand-in for Play Core's ReviewException (shrunk name c.b.a.d.a.f.e_2): the Play Store app is
// missing.
package c.b.a.d.a.f;

public final class e_2 extends Exception {
    public e_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
