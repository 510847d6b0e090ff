// Stand-in for the reactive library's error type d.c.u.c_2 (an error that no handler was given for), which errors route on as it is.
package d.c.u;

public class c_2 extends RuntimeException {
}
