// Stand-in for the reactive library's error type d.c.u.a_2 (several errors reported together), which errors route on as it is.
package d.c.u;

public class a_2 extends RuntimeException {
}
