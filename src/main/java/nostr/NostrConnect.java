/*
 * Builds and reads the encrypted messages a client exchanges with a remote signer over Nostr
 * relays. generateKeyPair makes the client keys. createRequest wraps a random id, a method and
 * params into JSON, and buildEncryptedRequest encrypts that JSON with a Nip44 conversation key,
 * then hashes and Schnorr-signs it as a kind 24133 event tagged with the signer's key.
 * parseConnectResponse takes the reverse path for incoming events: it checks kind and addressee,
 * decrypts with the same key pair and compares the secret. parseBunkerUri turns a bunker URI into
 * the signer key, bootstrap relays and optional secret, and it and createRequest rethrow any
 * failure unchanged through sneakyThrow.
 */
package nostr;

import fr.acinq.secp256k1.Secp256k1;

import checks.Preconditions;

import app.dispatch4.SwitchDispatcher;

import events.EventBuilder;

import lambdas.IndexedLambda;

import logging.Logger;

import support.EventParser;

import text.MessageFormat;

import java.net.URI;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Nostr Connect helpers: key generation, encrypted requests, bunker URI and response parsing.
public final class NostrConnect {
    /**
     * The kinds listed here become the sign_event entries of permissions in the static initializer
     * below.
     */
    public static final Set supportedKinds = kp.r_2.G0(new Integer[]{9802, 1111, 7, 5});
    /**
     * Shared by generateKeyPair for secret keys and by createRequest for request ids.
     */
    public static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Assigned in the static initializer, which runs after the field initializers above it in
     * textual order, so supportedKinds is already set when permissions is built.
     */
    public static final String permissions;

    public static ClientKeyPair generateKeyPair() {
        byte[] privateKey = new byte[32];
        Secp256k1.Companion secp = Secp256k1.Companion;
        // Not every 32-byte value is a valid secp256k1 secret key, so random bytes are drawn again
        // until secKeyVerify accepts them.
        do {
            secureRandom.nextBytes(privateKey);
        } while (!secp.secKeyVerify(privateKey));
        byte[] pubkeyCreate = kp.r_2.a0(1, secp.pubkeyCreate(privateKey), 33);
        // publicKey is kept as hex and privateKey as raw bytes, the forms in which
        // buildEncryptedRequest and parseConnectResponse read them.
        return new ClientKeyPair(bytesToHex(pubkeyCreate), privateKey);
    }

    public static RpcRequest createPublicKeyRequest(ClientKeyPair clientKeys, String remoteSignerPubkey) {
        // Nostr created_at is in seconds, so milliseconds are divided by 1000 with truncation;
        // 5123 ms gives 5.
        long timestampSeconds = System.currentTimeMillis() / 1000L;
        return createRequest(clientKeys, remoteSignerPubkey, "get_public_key", kp.x_2.a, timestampSeconds);
    }

    public static RpcRequest createSwitchRelaysRequest(ClientKeyPair clientKeys, String remoteSignerPubkey) {
        // Same request shape as createPublicKeyRequest; only the method name differs.
        long timestampSeconds = System.currentTimeMillis() / 1000L;
        return createRequest(clientKeys, remoteSignerPubkey, "switch_relays", kp.x_2.a, timestampSeconds);
    }

    /** The requests as SourceTaskCoroutine names them (NostrRequests). */
    public static RpcRequest getPublicKeyRequest(ClientKeyPair clientKeys, String remoteSignerPubkey) {
        return createPublicKeyRequest(clientKeys, remoteSignerPubkey);
    }

    public static RpcRequest getRelaysRequest(ClientKeyPair clientKeys, String remoteSignerPubkey) {
        return createSwitchRelaysRequest(clientKeys, remoteSignerPubkey);
    }

    public static JSONObject buildEvent(ClientKeyPair clientKeys, String remoteSignerPubkey, JSONObject requestJson, long timestampSeconds) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {
        return buildEncryptedRequest(clientKeys, remoteSignerPubkey, requestJson, timestampSeconds);
    }

    // Parses the remote signer's channel-response message.
    public static NostrConnectMessage parseConnectResponse(JSONObject json, ClientKeyPair clientKeys, String expectedSecret) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {
        // Each rejection below calls Preconditions.fail with its own reason and then returns null.
        NostrEvent event = EventParser.parse(json);
        if (event == null) {
            Preconditions.fail("Invalid signed nostrconnect message");
            return null;
        }
        String signerPubkey = event.pubkey;
        if (event.kind != 24133) {
            Preconditions.fail("Unexpected nostrconnect message kind");
            return null;
        }
        // Events whose p tags do not include this client's public key belong to other clients on
        // the same relay and are refused.
        if (!event.getTagValues("p").contains(clientKeys.publicKey)) {
            Preconditions.fail("Message is not addressed to this client");
            return null;
        }
        // The conversation key comes from the client's secret key and the sender's public key, the
        // mirror of the pair buildEncryptedRequest uses, so content the signer encrypted for this
        // client decrypts here; hexToBytes requires the sender key to be 64 characters.
        byte[] conversationKey = Nip44.getConversationKey(clientKeys.privateKey, hexToBytes(signerPubkey));
        JSONObject decrypted = new JSONObject(Nip44.decrypt(event.content, conversationKey));
        // The error field is checked before id, so an error reply fails even when it carries a
        // valid id.
        String errorMessage = !ws.l_2.m0(decrypted.optString("error")) ? decrypted.optString("error") : null;
        if (errorMessage != null) {
            Preconditions.fail(errorMessage);
            return null;
        }
        String requestId = !ws.l_2.m0(decrypted.optString("id")) ? decrypted.optString("id") : null;
        if (requestId == null) {
            Preconditions.fail("Nostrconnect message has no id");
            return null;
        }
        // Two approval shapes are accepted: a connect request from the signer whose second param
        // (index 1) is the secret, flagged true, or a reply without a method whose result is the
        // secret, flagged false.
        if (decrypted.has("method")) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(decrypted.optString("method"), "connect")) {
                JSONArray params = decrypted.optJSONArray("params");
                // A missing params array is replaced by an empty one, so the index 1 lookup cannot
                // hit null.
                if (params == null) {
                    params = new JSONArray();
                }
                String connectSecret = params.optString(1);
                if (kotlin.jvm.internal.Intrinsics.areEqual(connectSecret, expectedSecret)) {
                    return new NostrConnectMessage(new NostrConnectApproval(signerPubkey, requestId), true);
                } else {
                    Preconditions.fail("Nostr connect secret did not match");
                    return null;
                }
            }
            // Methods other than connect are only logged, and null is returned without calling
            // fail.
            Logger.warn(MessageFormat.concat("Unsupported nostrconnect method ", decrypted.optString("method")));
            return null;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(decrypted.optString("result"), expectedSecret)) {
            return new NostrConnectMessage(new NostrConnectApproval(signerPubkey, requestId), false);
        } else {
            Preconditions.fail("Nostr connect secret did not match");
            return null;
        }
    }

    public static BunkerConnection parseBunkerUri(String uri) {
        try {
            URI parsedUri = new URI(ws.l_2.U0(uri).toString());
            String scheme = parsedUri.getScheme();
            boolean schemeMatches = ws.s_2.O(scheme, "bunker", true);
            if (!schemeMatches) {
                Preconditions.fail("Expected a bunker:// URI");
                return null;
            }
            // A missing host becomes the empty string, which has length 0 rather than 64 and so
            // fails isValidPubkey; lower-casing with Locale.ROOT lets upper-case hex keys pass the
            // same check.
            String remoteSignerPubkey = (parsedUri.getHost() == null ? "" : parsedUri.getHost()).toLowerCase(Locale.ROOT);
            if (!isValidPubkey(remoteSignerPubkey)) {
                Preconditions.fail("Invalid remote signer public key");
                return null;
            }

            // A URI without a query is treated as an empty query, so the relay check further down
            // reports the missing relays.
            String rawQuery = parsedUri.getRawQuery();
            rawQuery = rawQuery == null ? "" : rawQuery;
            Iterable parts = ws.l_2.D0(rawQuery, new char[]{'&'});
            ArrayList nonBlankParts = new ArrayList();
            for (Object part : parts) {
                if (!ws.l_2.m0((String) part)) {
                    nonBlankParts.add(part);
                }
            }
            List<kotlin.Pair> params = new ArrayList();
            Iterator iterator = nonBlankParts.iterator();
            while (iterator.hasNext()) {
                String part = (String) iterator.next();
                int separator = ws.l_2.j0('=', 0, 6, part);
                kotlin.Pair keyValue;
                // A piece whose '=' position comes back at or below 0 is dropped, so both "secret"
                // without a value and "=abc" with an empty key are skipped; otherwise the text
                // before the '=' is decoded as the key and the text after it as the value.
                if (separator <= 0) {
                    keyValue = null;
                } else {
                    String key = URLDecoder.decode(part.substring(0, separator), ws.a_2.b.name());
                    String value = URLDecoder.decode(part.substring(separator + 1), ws.a_2.b.name());
                    keyValue = new kotlin.Pair(key, value);
                }
                if (keyValue != null) {
                    params.add(keyValue);
                }
            }
            // Filters and maps the query parameters into the bootstrap relay list, without duplicates.
            kotlin.sequences.TransformingSequence relays = us.l_2.I0(us.l_2.I0(new kotlin.sequences.FilteringSequence(new kp.q_2(params, 1), true, new SwitchDispatcher(5)), new SwitchDispatcher(6)), TrimFunction.TRIM);
            kotlin.sequences.FilteringSequence resolved = new kotlin.sequences.FilteringSequence(relays, true, new SwitchDispatcher(7));
            // The relay sequence is drained into bootstrapRelays, with separate branches for no
            // relays, exactly one and several.
            Iterator relayIterator = new up.g_2(new us.f_2(resolved), new IndexedLambda(22));
            List bootstrapRelays;
            if (!relayIterator.hasNext()) {
                bootstrapRelays = kp.x_2.a;
            } else {
                Object first = relayIterator.next();
                if (!relayIterator.hasNext()) {
                    bootstrapRelays = jg.b_2.B(first);
                } else {
                    ArrayList collected = new ArrayList();
                    collected.add(first);
                    while (relayIterator.hasNext()) {
                        collected.add(relayIterator.next());
                    }
                    bootstrapRelays = collected;
                }
            }
            // The URI is refused unless the filters above leave at least one relay.
            if (bootstrapRelays.isEmpty()) {
                Preconditions.fail("Bunker URI must include at least one wss:// relay");
                return null;
            }
            Iterator paramIterator = params.iterator();
            kotlin.Pair secretParam;
            Object candidate;
            // The first parameter whose key is "secret" wins; any later secret parameters are
            // ignored.
            do {
                if (!paramIterator.hasNext()) {
                    secretParam = null;
                    break;
                }
                candidate = paramIterator.next();
                secretParam = (kotlin.Pair) candidate;
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(secretParam.getFirst(), "secret"));

            String connectSecret = null;
            // connectSecret stays null when no secret parameter exists or when its value fails the
            // check on the next line.
            String bunkerSecret = secretParam != null ? (String) secretParam.getSecond() : null;
            if (bunkerSecret != null && !ws.l_2.m0(bunkerSecret)) {
                connectSecret = bunkerSecret;
            }
            return new BunkerConnection(remoteSignerPubkey, connectSecret, bootstrapRelays);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isValidPubkey(String hex) {
        // The length check comes first, so a 63-character string is rejected before any character
        // is looked up.
        if (hex.length() != 64) {
            return false;
        }
        boolean result = true;
        // Every character must yield a non-null digit from the lookup; one null rejects the whole
        // key, and result is never set to false, so reaching the end means valid.
        for (int i = 0; i < hex.length(); i++) {
            Integer digit = fg.a_2.m(hex.charAt(i));
            if (digit == null) {
                return false;
            }
        }
        return result;
    }

    static {
        // The list starts with get_public_key and gets one sign_event:<kind> entry per supported
        // kind; it is then joined with "," into permissions.
        kotlin.collections.builders.ListBuilder permissionsList = jg.b_2.l();
        permissionsList.add("get_public_key");
        for (Object supportedKind : supportedKinds) {
            permissionsList.add("sign_event:" + ((Number) supportedKind).intValue());
        }
        String joined = kp.s_2.s0(jg.b_2.d(permissionsList), ",", null, null, null, 62);
        permissions = joined;
    }

    public static RpcRequest createRequest(ClientKeyPair clientKeys, String remoteSignerPubkey, String method, List params, long timestampSeconds) {
        try {
            byte[] requestIdBytes = new byte[16];
            // 16 random bytes give a 32-character hex id, which is stored both in the encrypted
            // JSON and in the returned RpcRequest.
            secureRandom.nextBytes(requestIdBytes);
            String requestId = bytesToHex(requestIdBytes);
            JSONObject requestJson = new JSONObject()
                    .put("id", requestId)
                    .put("method", method)
                    .put("params", new JSONArray(params));

            requestJson.getClass();

            JSONObject encRequest = buildEncryptedRequest(clientKeys, remoteSignerPubkey, requestJson, timestampSeconds);
            // RpcRequest keeps the id, the signed event, the method and the params together.
            return new RpcRequest(requestId, encRequest, method, params);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static JSONObject buildEncryptedRequest(ClientKeyPair clientKeys, String remoteSignerPubkey, JSONObject requestJson, long timestampSeconds) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {

        // The key is validated here so a bad key gets this message instead of the one from
        // hexToBytes.
        if (!isValidPubkey(remoteSignerPubkey)) {
            Preconditions.fail("Invalid remote signer public key");
            return null;
        }
        byte[] conversationKey = Nip44.getConversationKey(clientKeys.privateKey, hexToBytes(remoteSignerPubkey));
        String plaintext = requestJson.toString();
        if (conversationKey.length != 32) {
            Preconditions.fail("Invalid conversation key length");
            return null;
        }
        byte[] plaintextBytes = plaintext.getBytes(ws.a_2.b);
        // NIP-44 allows plaintext of 1 to 1048576 bytes; an empty or larger request is refused
        // before any encryption.
        if (plaintextBytes.length == 0 || plaintextBytes.length > 1048576) {
            Preconditions.fail("NIP-44 plaintext length is outside the supported range");
            return null;
        }
        byte[] nonce = new byte[32];
        Nip44.random.nextBytes(nonce);
        if (conversationKey.length != 32) {
            Preconditions.fail("Failed requirement.");
            return null;
        }
        if (plaintextBytes.length == 0 || plaintextBytes.length > 1048576) {
            Preconditions.fail("Failed requirement.");
            return null;
        }
        // NIP-44 payload: version byte, nonce, padded ciphertext and MAC.
        byte[] messageKeys = Nip44.hkdfExpand(conversationKey, nonce);
        // Per NIP-44, the expanded message keys split into a 32-byte ChaCha20 key, a 12-byte
        // ChaCha20 nonce and a 32-byte HMAC key, matching the 0, 32, 44 and 76 bounds passed here.
        byte[] chachaKey = kp.r_2.a0(0, messageKeys, 32);
        byte[] chachaNonce = kp.r_2.a0(32, messageKeys, 44);
        byte[] hmacKey = kp.r_2.a0(44, messageKeys, 76);
        byte[] lengthPrefix;
        // Lengths under 65536 take a 2-byte big-endian prefix, so 300 bytes give 0x01 0x2C; longer
        // plaintext takes two zero bytes and then a 4-byte big-endian length, so 70000 gives 00 00
        // 00 01 11 70.
        if (plaintextBytes.length < 65536) {
            lengthPrefix = new byte[]{(byte) (plaintextBytes.length >> 8), (byte) plaintextBytes.length};
        } else {
            byte[] zeroPrefix = {0, 0};
            int length = plaintextBytes.length;
            lengthPrefix = kp.r_2.u0(zeroPrefix,
                    new byte[]{(byte) (length >>> 24), (byte) (length >>> 16),
                    (byte) (length >>> 8), (byte) length});
        }
        int paddedLength = Nip44.calcPaddedLen(plaintextBytes.length);
        // The prefix and plaintext are followed by zero bytes up to the length from calcPaddedLen,
        // and that whole buffer is what gets encrypted.
        byte[] ciphertext = Nip44.chacha20Xor(chachaKey, chachaNonce,
                kp.r_2.u0(kp.r_2.u0(lengthPrefix, plaintextBytes), new byte[paddedLength - plaintextBytes.length]));
        // The MAC covers the nonce followed by the ciphertext, so changing either makes the MAC
        // check fail.
        byte[] mac = Nip44.hmacSha256(hmacKey, kp.r_2.u0(nonce, ciphertext));
        String content = Base64.getEncoder()
                .encodeToString(kp.r_2.u0(kp.r_2.u0(kp.r_2.u0(new byte[]{2}, nonce), ciphertext), mac));

        // These tags are hashed into the event id and must match the tags written to the JSON
        // below, or the id and signature will not verify against the sent event.
        List tags = jg.b_2.B(jg.b_2.C(new String[]{"p", remoteSignerPubkey}));

        byte[] eventId = EventBuilder.hash(
                clientKeys.publicKey, timestampSeconds, 24133, tags, content
        );
        // The Schnorr signature is made over the event id hash with the client's secret key.
        byte[] signature = Secp256k1.Companion.signSchnorr(eventId, clientKeys.privateKey, null);
        return new JSONObject()
                .put("id", bytesToHex(eventId))
                .put("pubkey", clientKeys.publicKey)
                .put("created_at", timestampSeconds)
                .put("kind", 24133)
                .put("tags", new JSONArray().put(new JSONArray().put("p").put(remoteSignerPubkey)))
                .put("content", content)
                .put("sig", bytesToHex(signature));
    }

    public static byte[] hexToBytes(String hex) {
        // Only strings that pass isValidPubkey are converted, so this works only for 32-byte keys.
        if (isValidPubkey(hex)) {
            ArrayList chunks = ws.l_2.Z(2, hex);
            ArrayList bytes = new ArrayList(kp.t_2.U(chunks, 10));
            Iterator chunkIterator = chunks.iterator();
            while (chunkIterator.hasNext()) {
                String pair = (String) chunkIterator.next();
                fg.a_2.e(16);
                // Each two-character piece is parsed in base 16 and cast to byte, so "ff" becomes
                // -1 and 64 characters give 32 bytes.
                bytes.add((byte) Integer.parseInt(pair, 16));
            }
            return kp.s_2.P0(bytes);
        } else {
            Preconditions.fail("Expected 32-byte hex public key");
            return null;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        // Produces the hex written for public keys, request ids, event ids and signatures.
        String hex = kp.r_2.q0(bytes, new SwitchDispatcher(4), 30);
        return hex;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the compiler accepts throwing a checked
        // Throwable here; the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
