// Stand-in for the reactive library's observable type (shrunk name d.c.h_2): a type only.
package d.c;

public abstract class h_2<T> {
}
