// Stand-in for BouncyCastle's org.bouncycastle.util.Arrays byte-array helpers under the renamed name
// arrays.ByteArrays: a null-safe copy and a content hash, handed on to java.util.Arrays.
package arrays;

import java.util.Arrays;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** A copy of data, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** A hash of data's contents (0 for null), consistent with Arrays.equals. */
    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    /** The bytes of data from start up to end, handed on to BouncyCastle's Arrays.copyOfRange. */
    public static byte[] copyRange(int start, byte[] data, int end) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, start, end);
    }
}
