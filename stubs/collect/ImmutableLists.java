// Stand-in for Guava's ImmutableList.of(element) under the renamed name collect.ImmutableLists.wrap: a list of the one element.
package collect;

import immutable.FixedArrayList;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static FixedArrayList wrap(Object element) {
        return new FixedArrayList(new Object[]{element});
    }
}
