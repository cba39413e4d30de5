// Hands a Kotlin caller's continuation to the signer's Java interface (ResponseParser.parseResponse takes the
// caller's ContinuationImpl, which Kotlin code cannot name), so NostrPublisher can await the signed event.
package nostr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class SignerCalls {
    private SignerCalls() {
    }

    /** The signed event, or COROUTINE_SUSPENDED when the signer suspends on continuation. */
    public static Object sign(ResponseParser signer, JSONObject event, Continuation<?> continuation) throws Exception {
        return signer.parseResponse(event, (ContinuationImpl) continuation);
    }
}
