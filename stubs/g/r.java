// Stand-in for the HTTP library's URL type (shrunk name g.r): hands on to java.net.URI.
package g;

import java.net.URI;

public final class r {
    public final URI a;

    public r(String url) {
        a = URI.create(url);
    }

    /** The encoded path. */
    public String e() {
        return a.getRawPath();
    }

    /** The encoded query, or null when there is none. */
    public String g() {
        return a.getRawQuery();
    }
}
