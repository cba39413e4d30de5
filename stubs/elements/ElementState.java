// Stand-in for an unidentified library element state under the renamed name elements.ElementState, handed to an
// handlers.EventHandler (ui/owner/AwaitDeferredCoroutine's default case).
package elements;

public interface ElementState {
}
