// A script to run in a WebView (ScriptBridge): its kind (a case of ui/owner/AwaitDeferredCoroutine), a result callback (null: none) and the script.
package app.scripts;

public final class ScriptCommand {
    public final int kind;
    public final Object callback;
    public final String script;

    public ScriptCommand(int kind, Object callback, String script) {
        this.kind = kind;
        this.callback = callback;
        this.script = script;
    }
}
