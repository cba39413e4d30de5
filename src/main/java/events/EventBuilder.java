// Nostr event id (NIP-01): SHA-256 of the compact JSON array [0, pubkey, created_at, kind, tags, content].
package events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class EventBuilder {
    private EventBuilder() {
    }

    /** The same event id, as the signature check calls it. */
    public static byte[] calculate(String pubkey, long createdAt, int kind, List tags, String content) {
        return hash(pubkey, createdAt, kind, tags, content);
    }

    /** The 32-byte event id over the given fields; tags is a list of string lists. */
    public static byte[] hash(String pubkey, long createdAt, int kind, List tags, String content) {
        StringBuilder sb = new StringBuilder("[0,");
        appendString(sb, pubkey);
        sb.append(',').append(createdAt).append(',').append(kind).append(",[");
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append('[');
            List tag = (List) tags.get(i);
            for (int j = 0; j < tag.size(); j++) {
                if (j > 0) sb.append(',');
                appendString(sb, String.valueOf(tag.get(j)));
            }
            sb.append(']');
        }
        sb.append("],");
        appendString(sb, content);
        sb.append(']');
        try {
            return MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON string with NIP-01's escapes (no escaping of '/' or non-ASCII). */
    private static void appendString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
