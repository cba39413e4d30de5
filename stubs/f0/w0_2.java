// Stand-in for a CameraX one-shot request under its renamed name f0.w0_2: a says it is still wanted, b receives the result (h).
package f0;

import java.util.concurrent.atomic.AtomicBoolean;

public class w0_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Callback b;

    public w0_2(Callback callback) {
        this.b = callback;
    }

    public interface Callback {
        void h(Object result);
    }
}
