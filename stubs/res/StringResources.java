// Stand-in for kotlin.collections.SetsKt (buildSet's build step) under its renamed name res.StringResources: members hand on to kotlin-stdlib.
package res;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class StringResources {
    private StringResources() {
    }

    /** build(): finishes a set made by createSetBuilder. */
    public static <E> Set<E> build(Set<E> builder) {
        return SetsKt.build(builder);
    }
}
