// Stand-in for Guava's ImmutableList.copyOf under the renamed name immutable.ImmutableLists: an unmodifiable copy.
package immutable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List copyOf(Collection values) {
        return Collections.unmodifiableList(new ArrayList(values));
    }
}
