// Stand-in for Play Games' PlayersClient (shrunk name c.b.a.b.h.o): the type of the players client.
package c.b.a.b.h;

public interface o {
}
