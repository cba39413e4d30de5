// Stand-in for a Media3 update task under the renamed name dispatch.DispatchTask (app/sidesheet/SheetTask 4): kind 24
// lowers its holder's pending count once the update has run.
package dispatch;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 24) ((coroutines.AwaitDeferredCoroutine) target).pendingCount--;
    }
}
