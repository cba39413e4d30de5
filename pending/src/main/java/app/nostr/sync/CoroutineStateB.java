/*
 * Keeps the resume label and result for a suspended ScrollController.performScroll call.
 */
package app.nostr.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateB extends ContinuationImpl {
    public int state;
    public Object result;
    public final ScrollController owner;
    public CoroutineStateB(ScrollController t, ContinuationImpl i) {
        super(i);
        owner = t;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // The sign bit marks a resumption, so performScroll is re-entered with this continuation
        // and null arguments.
        state = state | Integer.MIN_VALUE;

        return owner.performScroll(null, null, this);
    }
}
