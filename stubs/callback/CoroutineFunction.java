// Stand-in for the insets overlay's listener type under the renamed name callback.CoroutineFunction (registered in OverlayState.listeners).
package callback;

public interface CoroutineFunction {
}
