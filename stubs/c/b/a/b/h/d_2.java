// Stand-in for Play Games' EventsClient (shrunk name c.b.a.b.h.d_2): the type of the events client.
package c.b.a.b.h;

public interface d_2 {
}
