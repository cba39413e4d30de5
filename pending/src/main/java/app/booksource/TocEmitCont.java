/*
 * Resumes a suspended emit call on ContentCollector with few saved fields: state, value and the
 * awaited result. It stores the awaited value in result before calling emit again with a null
 * value.
 */
package app.booksource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TocEmitCont extends ContinuationImpl {
    public final ContentCollector owner;

    public int state;

    public Object value;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public TocEmitCont(ContentCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
