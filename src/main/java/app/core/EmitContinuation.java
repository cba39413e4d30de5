/*
 * Keeps the suspended state of MappingCollector.emit, the value it resumed with and a label, and
 * re-enters emit with itself when the coroutine resumes.
 */
package app.core;

import collect.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is re-entered with a null value, so the saved
        // label and result carry the resume state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
