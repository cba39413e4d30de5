// Stand-in for CameraX's batched capture-session callbacks under the renamed name app.camera2.SessionBatcher:
// items collected under lock, handed on in one batch by dispatch.
package app.camera2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SessionBatcher {
    public final Object lock = new Object();
    public final List<Object> pending = new ArrayList<>();
    private final Consumer<List<Object>> sink;

    public SessionBatcher(Consumer<List<Object>> sink) {
        this.sink = sink;
    }

    public void add(Object item) {
        synchronized (lock) {
            pending.add(item);
        }
    }

    /** Hands a copy of the batch to the sink. */
    public void dispatch(List<Object> batch) {
        sink.accept(new ArrayList<>(batch));
    }
}
