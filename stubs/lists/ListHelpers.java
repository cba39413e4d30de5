// Stand-in for kotlin-reflect's collection util compact() under its renamed name lists.ListHelpers.
package lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    /** An empty or one-element list for sizes 0 and 1; otherwise the list itself, trimmed to size. */
    public static <T> List<T> compact(ArrayList<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                list.trimToSize();
                return list;
        }
    }
}
