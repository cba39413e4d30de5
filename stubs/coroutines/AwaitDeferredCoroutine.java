// Stand-in for a Media3 player state holder under the renamed name coroutines.AwaitDeferredCoroutine (app/sidesheet/
// SheetTask 4): a value on a handler's thread with a count of pending updates posted there.
package coroutines;

public class AwaitDeferredCoroutine {
    public Object handlerHolder;
    public int pendingCount;
    public Object value;

    public void post(Runnable task) {
        ((common.HandlerHolder) handlerHolder).handler.post(task);
    }

    public void set(int newValue) {
        value = newValue;
    }
}
