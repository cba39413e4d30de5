/*
 * Saved state for resuming NostrBookSource.queryRelays: invokeSuspend stores the resumed value,
 * sets label's top bit and re-enters the method, passing null for both of its first two arguments.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryRelaysContinuation extends ContinuationImpl {
    public final NostrBookSource outer;
    public Object result;
    public int label;

    public QueryRelaysContinuation(NostrBookSource nostrBookSource, ContinuationImpl completion) {
        super(completion);
        this.outer = nostrBookSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryRelays(null, null, this);
    }
}
