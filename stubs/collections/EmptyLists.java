// Stand-in for kotlin.collections.EmptyList under its renamed name collections.EmptyLists: INSTANCE and list are the library's own instance.
package collections;

import kotlin.collections.EmptyList;

public final class EmptyLists {
    private EmptyLists() {
    }

    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    public static final EmptyList list = EmptyList.INSTANCE;
}
