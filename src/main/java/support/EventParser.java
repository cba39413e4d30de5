// Reads a signed Nostr event from its JSON form; null unless the id matches the fields and the Schnorr signature verifies.
package support;

import events.EventBuilder;

import fr.acinq.secp256k1.Secp256k1;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import nostr.NostrEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventParser {
    private EventParser() {
    }

    /**
     * Returns null for any failure, including JSON errors and verifier exceptions caught at the
     * end, so callers see only a fully checked event or nothing.
     */
    public static NostrEvent parse(JSONObject json) {
        try {
            String id = json.optString("id");
            String pubkey = json.optString("pubkey");
            String sig = json.optString("sig");
            String content = json.optString("content");
            // A missing id, pubkey or sig reads as an empty string and fails the length check in
            // hex. These three fields, however, must be present outright.
            if (!json.has("created_at") || !json.has("kind") || !json.has("content")) {
                return null;
            }
            long createdAt = json.getLong("created_at");
            int kind = json.getInt("kind");
            // The id and pubkey need 32 bytes (64 hex characters) each, and the signature needs 64
            // bytes (128 characters).
            byte[] idBytes = hex(id, 32);
            byte[] pubkeyBytes = hex(pubkey, 32);
            byte[] sigBytes = hex(sig, 64);
            if (idBytes == null || pubkeyBytes == null || sigBytes == null) {
                return null;
            }
            List<List<String>> tags = new ArrayList<>();
            JSONArray rawTags = json.optJSONArray("tags");
            // A missing tags array counts as no tags. An entry that is not an array rejects the
            // whole event.
            if (rawTags != null) {
                for (int i = 0; i < rawTags.length(); i++) {
                    JSONArray rawTag = rawTags.optJSONArray(i);
                    if (rawTag == null) {
                        return null;
                    }
                    List<String> tag = new ArrayList<>();
                    for (int j = 0; j < rawTag.length(); j++) {
                        tag.add(rawTag.optString(j));
                    }
                    tags.add(tag);
                }
            }
            byte[] hash = EventBuilder.hash(pubkey, createdAt, kind, tags, content);
            // The hash is rebuilt from the fields and compared in constant time with the claimed
            // id. The signature is then checked against this rebuilt hash.
            if (!MessageDigest.isEqual(hash, idBytes)) {
                return null;
            }
            if (!Secp256k1.Companion.verifySchnorr(sigBytes, hash, pubkeyBytes)) {
                return null;
            }
            return new NostrEvent(id, pubkey, content, createdAt, kind, tags, new ArrayList(), null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower- or upper-case hex of exactly [size] bytes, or null. */
    private static byte[] hex(String text, int size) {
        // For example, "0a" gives hi 0 and lo 10, so the byte is 0x0A. "ff" gives (15 << 4) | 15 =
        // 255, which is stored as the byte -1. Any non-hex character makes digit return -1 and
        // rejects the whole string.
        if (text == null || text.length() != size * 2) {
            return null;
        }
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            int hi = Character.digit(text.charAt(2 * i), 16);
            int lo = Character.digit(text.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
