// Stand-in for a deferred action (a Runnable-like callback) under the renamed name actions.DeferredAction.
package actions;

public interface DeferredAction {
    void run();
}
