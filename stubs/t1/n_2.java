// Stand-in for Compose runtime's CompositionImpl under its renamed name t1.n_2: t records a state read, u a state write, so the composition knows what to recompose.
package t1;

import java.util.LinkedHashSet;
import java.util.Set;

public class n_2 {
    public final Set<Object> observations = new LinkedHashSet<>();
    public final Set<Object> invalidated = new LinkedHashSet<>();

    public synchronized void t(Object value) {
        observations.add(value);
    }

    public synchronized void u(Object value) {
        if (observations.contains(value)) {
            invalidated.add(value);
        }
    }
}
