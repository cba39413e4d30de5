/*
 * Holds the suspension state for ReaderOwner.resolveState; resuming stores the incoming value,
 * sets the sign bit of state and calls back into that method.
 */
package app.reader.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import intrinsics.BoxHolder;
import runtime.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    /**
     * Kept across resumptions for the owner; this class never reads it.
     */
    public BoxHolder cachedState;
    public final ReaderOwner owner;

    public StateContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.resolveState(this);
        // A suspended marker is returned as is so the caller keeps waiting; any real outcome is
        // wrapped by ResultBox.box first.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBox.box(outcome);
    }
}
