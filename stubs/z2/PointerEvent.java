// Stand-in for Compose UI's PointerEvent as z2.x_2 hands it out: a its changes (z2.p_2).
package z2;

import java.util.List;

public final class PointerEvent {
    public final List<p_2> a;

    public PointerEvent(List<p_2> changes) {
        this.a = changes;
    }
}
