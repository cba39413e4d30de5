/*
 * Holds the suspended state of an awaitRelayResponses call on its owner. invokeSuspend stores the
 * resumed value and flags the label, then calls back into that method, which reads its inputs from
 * these fields.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class NostrFetchContinuation extends ContinuationImpl {
    public ConcurrentHashMap seenEvents;
    public final io.legado.app.help.nostr.NostrPublisher owner;
    public long since;
    public Object result;
    public List relays;
    /**
     * Low bits hold the resume point, and invokeSuspend sets the sign bit on top without
     * disturbing them.
     */
    public int label;
    public String subscriptionId;

    public NostrFetchContinuation(io.legado.app.help.nostr.NostrPublisher client, ContinuationImpl continuation) {
        super(continuation);
        this.owner = client;
    }

    /**
     * awaitRelayResponses gets zero and nulls. relays, since, subscriptionId and seenEvents carry
     * the request state across suspension.
     */
    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitRelayResponses(0L, null, null, null, this);
    }
}
