package nostr;

import java.util.List;

import org.json.JSONObject;

/**
 * Lets every RemoteSigner serve where a ResponseParser (the signer as the publishing code uses it)
 * is asked for: the public key is the user's, the relays are the signer's, and signing an event
 * is the remote signer's bridge call.
 */
public interface RemoteSignerParser extends ResponseParser {
    @Override
    default Object parseResponse(JSONObject json, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // bridge is a suspend function: the continuation is handed on, so it may suspend.
        return ((RemoteSigner) this).bridge(json, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    default List<String> getRelays() {
        return (List<String>) ((RemoteSigner) this).onDestroy();
    }

    @Override
    default String getPubkey() {
        return ((RemoteSigner) this).userPubkey();
    }
}
