// Stand-in for Play Games' Player (shrunk name c.b.a.b.h.i_2): t() the display name, X0() the id.
package c.b.a.b.h;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String playerId, String displayName) {
        a = playerId;
        b = displayName;
    }

    public String t() {
        return b;
    }

    public String X0() {
        return a;
    }
}
