/*
 * Saved state for resuming NostrBookSource.fetchParagraphTree: three lists kept across
 * suspensions. invokeSuspend records the resumed value, sets label's top bit and re-enters the
 * method, passing null for its first argument.
 */
package nostr;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchParagraphTreeContinuation extends ContinuationImpl {
    public List entries;
    public final NostrBookSource outer;
    public List pending;
    public Object result;
    public List selected;
    public int label;

    public FetchParagraphTreeContinuation(NostrBookSource nostrBookSource, ContinuationImpl completion) {
        super(completion);
        this.outer = nostrBookSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchParagraphTree(null, this);
    }
}
