// Stand-in for Compose UI's semantics id generator under the renamed name semantics.SemanticsIds: counter hands out ids.
package semantics;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsIds {
    private SemanticsIds() {
    }

    public static final AtomicInteger counter = new AtomicInteger();
}
