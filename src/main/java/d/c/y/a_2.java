package d.c.y;

import d.c.h_2;
import d.c.o;
import d.c.u.b_2;
import d.c.u.c_2;
import d.c.x.j.e_2;

import g.r;

import java.util.concurrent.Callable;

public final class a_2 {

    /**
     * Any throwable from call(), including the null-result NullPointerException below, goes
     * through e_2.d, and whatever that returns is thrown.
     */
    public static o a(Callable<o> callable) {
        try {
            final o scheduler = callable.call();

            if (scheduler != null) {
                return scheduler;
            } else {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
        } catch (Throwable exception) {
            throw e_2.d(exception);
        }
    }

    /**
     * @param method The request method.
     * @return true for POST, PATCH, PUT, DELETE and MOVE, false otherwise
     */
    public static boolean b(String method) {
        // The match is case-sensitive, so "post" gives false, and a null method throws
        // NullPointerException.
        return (
            method.equals("POST") || method.equals("PATCH") ||
            method.equals("PUT") || method.equals("DELETE") ||
            method.equals("MOVE")
        );
    }

    /**
     * True for every method except exactly "GET" and "HEAD", so unknown methods count too; a null
     * method throws.
     */
    public static boolean e(String method) {
        return !(
            method.equals("GET") || method.equals("HEAD")
        );
    }

    /**
     * @param url The URL.
     * @return The path, followed by "?" and the query when there is one.
     */
    public static String f(r url) {
        String path = url.e();
        String query = url.g();

        // An empty but non-null query still adds a trailing "?".
        if (query != null) {
            return path + "?" + query;
        } else {
            return path;
        }
    }

    /**
     * A null error becomes a {@code NullPointerException}; any error other than
     * {@code c_2}, {@code b_2}, {@code IllegalStateException},
     * {@code NullPointerException}, {@code IllegalArgumentException} and
     * {@code d.c.u.a_2} is wrapped in a {@code d.c.u.e_2}.
     */
    public static void d(Throwable throwable) {
        // A null error is replaced first, so the handler never receives null.
        if (throwable == null) {
            String message = "onError called with null. " +
                    "Null values are generally not allowed in 2.x operators and sources.";
            throwable = new NullPointerException(message);

        } else if (!(
                throwable instanceof c_2 || throwable instanceof b_2 ||
                        throwable instanceof IllegalStateException ||
                        throwable instanceof NullPointerException ||
                        throwable instanceof IllegalArgumentException ||
                        throwable instanceof d.c.u.a_2)) {
            throwable = new d.c.u.e_2(throwable);
        }
        // Hands the error to the current thread's uncaught exception handler.
        throwable.printStackTrace();
        Thread t = Thread.currentThread();
        // The handler is called directly on this thread instead of throwing, so control returns
        // here once the handler returns.
        t.getUncaughtExceptionHandler().uncaughtException(t, throwable);
    }

    /**
     * Returns its argument unchanged.
     */
    public static <T> h_2<T> c(h_2<T> observable) {
        return observable;
    }

}
