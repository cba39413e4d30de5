package collect;

import app.core.BookSourceDao;
import app.core.EmitContinuation;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of a mapped flow (app.core.CollectFlow): each value from upstream goes through the
 * transform that kind picks and the result is emitted downstream. Kinds 4 and 5 are the book-source
 * group flows: a list of stored bookSourceGroup texts becomes the sorted list of single group names
 * (BookSourceDao.dealGroups). Any other kind has no transform and fails with
 * IllegalStateException.
 */
public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final BookSourceDao dao;
    public final int kind;

    public MappingCollector(FlowCollector downstream, BookSourceDao dao, int kind) {
        this.downstream = downstream;
        this.dao = dao;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    private Object transform(Object value) {
        switch (this.kind) {
            case 4:
            case 5:
                return this.dao.dealGroups((List<String>) value);
            default:
                throw new IllegalStateException("No transform of kind " + this.kind);
        }
    }

    /**
     * Suspends while downstream does; the state lives in an EmitContinuation (label 0 before the
     * downstream call, 1 after it), which calls back here with a null value when resumed.
     */
    @Override
    public Object emit(Object value, Continuation completion) {
        EmitContinuation continuation;
        if (completion instanceof EmitContinuation
                && ((EmitContinuation) completion).this$0 == this
                && (((EmitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (EmitContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new EmitContinuation(this, completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.label = 1;
                if (this.downstream.emit(transform(value), continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
