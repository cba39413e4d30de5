/*
 * Keeps the suspended state of NostrPublisher.sendReaction, holding account, eventId and pubkey
 * between suspensions; invokeSuspend saves the awaited value, sets the sign bit of label as the
 * resumption flag and re-enters sendReaction with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

import org.json.JSONException;

public final class EventSignContinuation extends ContinuationImpl {
    public ResponseParser account;
    public final NostrPublisher owner;
    public Object result;
    public int label;
    public String eventId;
    public String pubkey;

    public EventSignContinuation(NostrPublisher publisher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = publisher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.sendReaction(null, null, this);
    }
}
