// Stand-in for androidx.collection's ScatterMap EmptyGroup under the renamed holder z0.h0_2: a the metadata of an empty table.
package z0;

public final class h0_2 {
    public static final long[] a = {0x8080808080808080L, -1L};

    private h0_2() {
    }
}
