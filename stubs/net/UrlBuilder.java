// Stand-in for okhttp's HttpUrl.Builder as app.url.ParsedUrl reads it: scheme, host and port (-1
// when not set), and the URL text they make.
package net;

public final class UrlBuilder {
    public Object scheme;
    public Object host;
    public int port = -1;

    @Override
    public String toString() {
        return scheme + "://" + host + (port != -1 ? ":" + port : "") + "/";
    }
}
