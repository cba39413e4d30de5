/*
 * Keeps the suspended state of NostrPublisher.verifyStored, holding key between suspensions;
 * invokeSuspend saves the awaited value, sets the sign bit of label as the resumption flag and
 * re-enters verifyStored with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedStepContinuation extends ContinuationImpl {
    public String key;
    public final NostrPublisher owner;
    public Object result;
    public int label;

    public KeyedStepContinuation(NostrPublisher publisher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = publisher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.verifyStored(null, this);
    }
}
