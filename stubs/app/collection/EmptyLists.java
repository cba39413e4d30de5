// Stand-in for kotlin.collections.EmptyList (not public in kotlin-stdlib) under its renamed name app.collection.EmptyLists: INSTANCE is the library's own (emptyList()).
package app.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    private EmptyLists() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
