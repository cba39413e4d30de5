// Stands in for a remote signer (NIP-46 "bunker"): holds one made-up user key and answers the app's NIP-44-encrypted kind-24133 requests over a relay.
package nostrsigner;

import events.EventBuilder;
import fr.acinq.secp256k1.Secp256k1;

import nostr.ClientKeyPair;
import nostr.Nip44;
import nostr.NostrConnect;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Subscribes on the relay to kind-24133 events addressed to its key and answers each request
 * (connect: "ack" when the secret is its own; get_public_key: the user's key; sign_event: the
 * event signed with the user's key; anything else: an error) with an event encrypted back to the
 * sender. {@link #bunkerUri()} is the bunker:// address a user types into the app.
 */
public final class BunkerSigner extends WebSocketListener {
    private static BunkerSigner forApp;

    /** The signer's own key (the bunker's), and the user's key that it signs with. */
    public final ClientKeyPair signerKeys = NostrConnect.generateKeyPair();
    public final ClientKeyPair userKeys = NostrConnect.generateKeyPair();
    public final String secret = Long.toHexString(Double.doubleToLongBits(Math.random()));
    public final String relay;
    /** The methods asked, in order. */
    public final List<String> requests = new ArrayList<>();
    private final WebSocket socket;

    public BunkerSigner(String relay) {
        this.relay = relay;
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(relay).build(), this);
    }

    /** The signer of the start, on the start's relay: started once. */
    public static synchronized BunkerSigner useForApp(String relay) {
        if (forApp == null) forApp = new BunkerSigner(relay);
        return forApp;
    }

    public String bunkerUri() {
        return "bunker://" + signerKeys.publicKey + "?relay=" + URLEncoder.encode(relay, StandardCharsets.UTF_8) + "&secret=" + secret;
    }

    public void stop() {
        socket.close(1000, null);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        try {
            JSONObject filter = new JSONObject().put("kinds", new JSONArray().put(24133))
                    .put("#p", new JSONArray().put(signerKeys.publicKey)).put("since", System.currentTimeMillis() / 1000L - 60L);
            webSocket.send(new JSONArray().put("REQ").put("bunker").put(filter).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JSONArray frame = new JSONArray(text);
            if (!frame.getString(0).equals("EVENT")) return;
            JSONObject event = frame.getJSONObject(2);
            String client = event.getString("pubkey");
            byte[] conversationKey = Nip44.getConversationKey(signerKeys.privateKey, NostrConnect.hexToBytes(client));
            JSONObject request = new JSONObject(Nip44.decrypt(event.getString("content"), conversationKey));
            String method = request.getString("method");
            JSONArray params = request.optJSONArray("params");
            requests.add(method);
            JSONObject reply = new JSONObject().put("id", request.getString("id"));
            switch (method) {
                case "connect":
                    String given = params != null && params.length() > 1 ? params.getString(1) : "";
                    if (given.equals(secret)) reply.put("result", "ack");
                    else reply.put("error", "invalid secret");
                    break;
                case "get_public_key":
                    reply.put("result", userKeys.publicKey);
                    break;
                case "sign_event":
                    reply.put("result", sign(new JSONObject(params.getString(0))).toString());
                    break;
                default:
                    reply.put("error", "unsupported method " + method);
            }
            JSONObject answer = NostrConnect.buildEncryptedRequest(signerKeys, client, reply, System.currentTimeMillis() / 1000L);
            webSocket.send(new JSONArray().put("EVENT").put(answer).toString());
        } catch (Exception e) {
            // A frame that is not a request to this signer is skipped.
        }
    }

    /** The event with the user's pubkey, its NIP-01 id and Schnorr signature. */
    private JSONObject sign(JSONObject event) throws JSONException {
        JSONArray tagArray = event.optJSONArray("tags");
        List<List<String>> tags = new ArrayList<>();
        for (int i = 0; tagArray != null && i < tagArray.length(); i++) {
            JSONArray tag = tagArray.getJSONArray(i);
            List<String> values = new ArrayList<>();
            for (int j = 0; j < tag.length(); j++) values.add(tag.getString(j));
            tags.add(values);
        }
        byte[] id = EventBuilder.hash(userKeys.publicKey, event.getLong("created_at"), event.getInt("kind"), tags, event.getString("content"));
        return event.put("pubkey", userKeys.publicKey).put("id", NostrConnect.bytesToHex(id))
                .put("sig", NostrConnect.bytesToHex(Secp256k1.Companion.signSchnorr(id, userKeys.privateKey, null)));
    }
}
