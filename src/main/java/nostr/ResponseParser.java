package nostr;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON responses and exposes the relays and public key in use.
 */
public interface ResponseParser {
    /**
     * Returns a plain Object, so callers cast the result themselves.
     */
    public abstract Object parseResponse(
        JSONObject json,
        kotlin.coroutines.jvm.internal.ContinuationImpl     continuation
    ) throws IOException, JSONException;
    public abstract List<String> getRelays();
    public abstract String getPubkey();
}
