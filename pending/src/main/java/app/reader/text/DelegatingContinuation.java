/*
 * Holds the suspension state for ReaderOwner.loadResult: resuming stores the incoming value, flags
 * the state as resumed and calls straight back into that method.
 */
package app.reader.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import runtime.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final ReaderOwner owner;

    public DelegatingContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit marks a resumption, while the lower bits keep the step already
        // reached.
        this.labelState |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadResult(this);
        // COROUTINE_SUSPENDED passes through unchanged so the caller keeps waiting; any other
        // outcome is wrapped by ResultBox.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBox.box(outcome);
    }
}
