/*
 * Saved state for resuming NostrBookSource.fetchReactionEvents. Its fields hold the loop
 * collection, iterator and counters between suspensions. invokeSuspend stores the resumed value,
 * sets label's top bit and calls the method again with this object.
 */
package nostr;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchReactionEventsContinuation extends ContinuationImpl {
    public int count;
    public Collection items;
    public Iterator iterator;
    public int index;
    public final NostrBookSource outer;
    public Object result;
    public int label;

    public FetchReactionEventsContinuation(NostrBookSource nostrBookSource, ContinuationImpl completion) {
        super(completion);
        this.outer = nostrBookSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchReactionEvents(null, this);
    }
}
