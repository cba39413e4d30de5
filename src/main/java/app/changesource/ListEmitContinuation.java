/*
 * Keeps ListCollector.emit's label and last result while it is suspended. invokeSuspend stores the
 * resumed value, sets the sign bit of label to mark a resume, and calls emit again with a null
 * value.
 */
package app.changesource;

import app.booksource.ListCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link ListCollector#emit}. */
public final class ListEmitContinuation extends ContinuationImpl {
    public final ListCollector collector;
    public int label;
    public Object result;

    public ListEmitContinuation(final ListCollector collector, final Continuation c) {
        super(c);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
