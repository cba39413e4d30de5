// Stand-in for Okio's hex digit table (HEX_DIGIT_BYTES) under the renamed name buffer.Digits: the
// ASCII bytes of 0-9 and a-f, indexed by digit value.
package buffer;

public final class Digits {
    private Digits() {
    }

    public static final byte[] table = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
}
