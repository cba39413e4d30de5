/*
 * Holds the suspended state of RelayProbe.isReachable. On resume it stores the incoming result,
 * sets the sign bit of label, and calls isReachable again with itself as the continuation and
 * placeholder arguments null and 0.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RelayProbe owner;

    public LoadContinuation(RelayProbe relayProbe, ContinuationImpl continuationFrame) {
        super(continuationFrame);
        this.owner = relayProbe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isReachable(null, 0L, this);
    }
}
