// Stand-in for kotlin.collections.ArraysKt.copyInto under the renamed name app.arrays.ReaderOwner: hands on to
// kotlin-stdlib (source, destination, destination offset, start, end).
package app.arrays;

import kotlin.collections.ArraysKt;

public final class ReaderOwner {
    private ReaderOwner() {
    }

    public static long[] copyInto(long[] source, long[] destination, int offset, int start, int end) {
        return ArraysKt.copyInto(source, destination, offset, start, end);
    }
}
