/*
 * Byte encoding paired with an int tag, storing the array returned by ByteArrays.copy. Two keys
 * are equal only when the tags match and the arrays have equal contents. The hash XORs the tag
 * with ByteArrays.hash of the bytes.
 */
package crypto.ec;

import java.util.Arrays;

public final class EncodedKey {
    public final byte[] encoded;
    public final int tag;

    public EncodedKey(byte[] encoded, int tag) {
        super();
        this.encoded = arrays.ByteArrays.copy(encoded);
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof EncodedKey)) {
            if (((EncodedKey) o).tag != this.tag) {
                return false;
            }

            return Arrays.equals(this.encoded, ((EncodedKey) o).encoded);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.tag ^ arrays.ByteArrays.hash(this.encoded);
    }
}
