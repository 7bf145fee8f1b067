/*
 * Gives a WebView a client whose only override decides URL loading. Every path through it returns
 * false, so the WebView keeps loading each navigation itself.
 */
package app.ui.screens;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import strings.StringUtils;

public final class MeetingWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url;
        String string;
        // A null request, URL or URL string returns false before the host check is reached.
        if (request == null || (url = request.getUrl()) == null || (string = url.toString()) == null) {
            return false;
        }
        return (StringUtils.contains(string, "meet.jit.si", false) || StringUtils.contains(string, "jitsi", false)) ? false : false;
    }
}
