// Stand-in for an unidentified library callback under the renamed name ui.ComposeViewNode (R8 merged its no-op
// implementation into app.mcp2.Preconditions): told of a connection and its new state.
package ui;

public interface ComposeViewNode {
    void attach(Object conn, async.AwaitDeferredCoroutine newState);
}
