/*
 * Saved state for a suspended ChapterFlowCollector.emit call; on resume it stores the result, sets
 * the top bit of label to mark a resumption, and re-enters emit with null and itself.
 */
package app.export;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChapterFlowCollector owner;

    public EmitContinuation(ChapterFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
