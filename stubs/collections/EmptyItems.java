// Stand-in for kotlin.collections.EmptyList under its renamed name collections.EmptyItems: INSTANCE is the library's own instance.
package collections;

import kotlin.collections.EmptyList;

public final class EmptyItems {
    private EmptyItems() {
    }

    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
