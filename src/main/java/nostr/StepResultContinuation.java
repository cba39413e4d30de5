/*
 * Keeps the suspended state of RelayManager.discoverRelays, with no locals saved here;
 * invokeSuspend stores the awaited value, sets the sign bit of label to flag a resumption and
 * calls discoverRelays again with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepResultContinuation extends ContinuationImpl {
    public final RelayManager owner;
    public Object result;
    public int label;

    public StepResultContinuation(RelayManager relayManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = relayManager;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.discoverRelays(null, this);
    }
}
