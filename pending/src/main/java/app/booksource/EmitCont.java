/*
 * Resumes a suspended emit on ContentFetchCollector, re-entering emit with a null value and this
 * object after flagging state.
 */
package app.booksource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCont extends ContinuationImpl {
    public final ContentFetchCollector owner;

    public Object value;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        // Unlike the other continuations here, the resumed outcome goes into value, and this class
        // never writes result.
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public EmitCont(ContentFetchCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
