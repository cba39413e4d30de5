// Runs script commands in the shared WebView (web.WebViewHolder: the floating view that
// app.binding2.AwaitDeferredCoroutine.show keeps in the reader's window, or the web editor's): a command is a case of
// the merged ui/owner/AwaitDeferredCoroutine (14: run the script, its result to the callback).
package app.binding2;

import app.scripts.ScriptCommand;
import ui.owner.AwaitDeferredCoroutine;

public final class ScriptBridge {
    private ScriptBridge() {
    }

    public static void dispatch(ScriptCommand command) {
        new AwaitDeferredCoroutine(command.kind, command.callback, command.script).invoke();
    }
}
