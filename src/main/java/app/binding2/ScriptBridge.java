// Runs script commands in the shared WebView (the floating view that app.binding2.AwaitDeferredCoroutine.show keeps in the reader's window).
package app.binding2;

import android.webkit.WebView;

import app.scripts.ScriptCommand;

public final class ScriptBridge {
    /** The WebView that scripts run in, set when the shared WebView is made. */
    public static WebView webView;

    private ScriptBridge() {
    }

    public static void dispatch(ScriptCommand command) {
        if (webView != null) webView.evaluateJavascript(command.script, null);
    }
}
