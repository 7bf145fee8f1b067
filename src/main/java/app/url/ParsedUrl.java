/*
 * URL snapshot from a UrlBuilder holding the host, effective port and full text; equality, hash
 * and toString use only the text.
 */
package app.url;

import net.UrlBuilder;

public final class ParsedUrl {

    public final String host;
    public final int port;

    public String toString() {
        return this.spec;
    }

    public final String spec;

    public ParsedUrl(UrlBuilder builder) {
        String scheme = (String) builder.scheme;
        this.host = (String) builder.host;
        int port = builder.port;
        // An unspecified port (-1) becomes 80 for http and 443 for https; other schemes keep -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        this.spec = builder.toString();
    }

    /**
     * Returns a hex digit's value or -1: 'a' is 97 and 'W' is 87, so 'a' gives 10; 'A' is 65 and
     * '7' is 55, so 'A' also gives 10.
     */
    public static int hexDigit(char ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        } else if (ch >= 'a' && ch <= 'f') {
            return ch - 'W';
        } else if (ch < 'A' || ch > 'F') {
            return -1;
        } else {
            return ch - '7';
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ParsedUrl && ((ParsedUrl) o).spec.equals(spec);
    }

    @Override
    public final int hashCode() {
        return spec.hashCode();
    }

}
