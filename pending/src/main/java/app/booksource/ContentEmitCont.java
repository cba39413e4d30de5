/*
 * Keeps a suspended emit call on ContentCollector: the downstream FlowCollector, a text value and
 * three ints for count, limit and index. On resume it stores the result, sets the sign bit of
 * state and calls emit again with a null value and this object.
 */
package app.booksource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentEmitCont extends ContinuationImpl {
    public final ContentCollector owner;

    public FlowCollector collector;

    public String text;

    public int count;

    public int limit;

    public int index;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public ContentEmitCont(ContentCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
