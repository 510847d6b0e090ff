// Stand-in for Play Games' AchievementsClient (shrunk name c.b.a.b.h.a_2): the type of the achievements client.
package c.b.a.b.h;

public interface a_2 {
}
