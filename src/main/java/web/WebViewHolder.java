// The shared WebView that scripts run in (ui/owner/AwaitDeferredCoroutine case 14, through app.binding2.ScriptBridge):
// the floating reader view (app.binding2.AwaitDeferredCoroutine.show) or the web editor's view while it is open.
package web;

import android.webkit.WebView;

public final class WebViewHolder {
    public static WebView webView;

    private WebViewHolder() {
    }
}
