/*
 * Keeps the resume point for AdController.loadAd: it stores the value the coroutine resumes with
 * and calls loadAd again with itself.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
    public final AdController owner;
    public int label;
    public Object result;

    public AdLoadContinuation(AdController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption while the low bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(this);
    }
}
