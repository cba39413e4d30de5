// Stand-in for kotlinx.serialization.json's internal helpers under the renamed name au.w_2: q is namingStrategy
// (the configuration's naming strategy for the descriptor; none is set here), k the decoding-exception message.
package au;

public final class w_2 {
    private w_2() {
    }

    /** The naming strategy that applies to the descriptor, or null when the configuration sets none. */
    public static Object q(wt.e_2 descriptor, zt.d_2 json) {
        return json.a.getNamingStrategy();
    }

    /** The message of a decoding exception at offset (negative: none), with its path, input and hint. */
    public static String k(int offset, String message, String path, CharSequence input, String hint) {
        StringBuilder sb = new StringBuilder(offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message);
        if (path != null) sb.append(" at path: ").append(path);
        if (hint != null) sb.append("\n").append(hint);
        if (input != null) sb.append("\nJSON input: ").append(input);
        return sb.toString();
    }
}
