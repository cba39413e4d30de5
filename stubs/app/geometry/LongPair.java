// Stand-in for Compose UI text's TextIndent under the renamed name app.geometry.LongPair: the first-line and rest-line
// indents as packed TextUnit values; DEFAULT is TextIndent.None (0.sp, 0.sp).
package app.geometry;

public final class LongPair {
    /** 0.sp packed: the Sp unit type (1) in the high 32 bits, value 0. */
    public static final LongPair DEFAULT = new LongPair(0x100000000L, 0x100000000L);

    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
