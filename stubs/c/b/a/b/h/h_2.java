// Stand-in for Play Games' LeaderboardsClient (shrunk name c.b.a.b.h.h_2): the type of the leaderboards client.
package c.b.a.b.h;

public interface h_2 {
}
