// Stand-in for Play Games' LeaderboardScore (shrunk name c.b.a.b.h.q.a_2): k() the raw score.
package c.b.a.b.h.q;

public final class a_2 {
    public final long a;

    public a_2(long rawScore) {
        a = rawScore;
    }

    public long k() {
        return a;
    }
}
