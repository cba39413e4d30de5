// Stand-in for kotlin.collections.CollectionsKt (createListBuilder/build) under its renamed name builders.ListBuilders: members hand on to kotlin-stdlib.
package builders;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <E> ListBuilder<E> newBuilder() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
