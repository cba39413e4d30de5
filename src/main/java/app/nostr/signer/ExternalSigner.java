package app.nostr.signer;

import java.util.List;

import org.json.JSONObject;

import nostr.ExternalAccount;
import nostr.NostrSigner;
import nostr.RelayManager;
import nostr.ResponseParser;

/**
 * Signs through an external NIP-55 signer app (the account the user picked in the signer dialog):
 * NostrSigner asks its content provider "content://&lt;package&gt;.SIGN_EVENT" and, with no answer
 * there, the app itself for a result. A rejection or no answer at all fails the signing.
 */
public final class ExternalSigner implements ResponseParser {
    private final ExternalAccount account;

    public ExternalSigner(ExternalAccount account) {
        this.account = account;
    }

    /** Signs the unsigned event through NostrSigner (the app's provider, else the app for a result); may suspend. */
    @Override
    public Object parseResponse(JSONObject json, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return NostrSigner.instance.sign(account, json, continuation);
    }

    /** The relays the user publishes to. */
    @Override
    public List<String> getRelays() {
        return RelayManager.INSTANCE.getUserRelays();
    }

    @Override
    public String getPubkey() {
        return account.userPubkey;
    }
}
