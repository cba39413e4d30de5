/*
 * Keeps the resume point for AdController.refreshAd: it stores the resumed value and calls
 * refreshAd again with itself.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdRefreshContinuation extends ContinuationImpl {
    public final AdController owner;
    public int label;
    public Object result;

    public AdRefreshContinuation(AdController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption while the low bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAd(this);
    }
}
