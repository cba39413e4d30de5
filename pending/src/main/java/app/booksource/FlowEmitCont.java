/*
 * Holds a suspended emit call on TocCollector: the downstream FlowCollector, limit, count and
 * index counters and a text value. On resume it records the result, ORs Integer.MIN_VALUE into
 * state so the low bits keep their value, and calls emit again with null and this object.
 */
package app.booksource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitCont extends ContinuationImpl {
    public final TocCollector owner;

    public FlowCollector collector;

    public int limit;

    public int count;

    public int index;

    public String text;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public FlowEmitCont(TocCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
