// Stand-in for the reactive library's error type d.c.u.b_2 (a missing-backpressure error), which errors route on as it is.
package d.c.u;

public class b_2 extends RuntimeException {
}
