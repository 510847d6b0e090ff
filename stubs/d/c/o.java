// Stand-in for the reactive library's scheduler type (shrunk name d.c.o): a type only.
package d.c;

public abstract class o {
}
