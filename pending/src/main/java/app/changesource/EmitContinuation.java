/*
 * Suspended state of SourceCollector.emit. invokeSuspend records the resumed value and sets the
 * high bit of label so emit can tell it is resuming. It then re-enters emit with a null value.
 */
package app.changesource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension frame of {@link SourceCollector#emit}. */
public final class EmitContinuation extends ContinuationImpl {
    public final SourceCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(final SourceCollector collector, final Continuation c) {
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
