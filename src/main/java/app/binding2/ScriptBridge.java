// Runs script commands in the shared WebView of the reader's web dialogs (the one set as webView).
package app.binding2;

import android.webkit.WebView;

import app.scripts.ScriptCommand;

public final class ScriptBridge {
    /** The WebView that scripts run in, set by the dialog that shows it. */
    public static WebView webView;

    private ScriptBridge() {
    }

    public static void dispatch(ScriptCommand command) {
        if (webView != null) webView.evaluateJavascript(command.script, null);
    }
}
