/*
 * Resumes a suspended parseRule call on BookContentHelper, keeping only state and the awaited
 * result. After re-entering parseRule, it passes a finished value through Result.box.
 */
package app.booksource;

import jp.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object object = this.owner.parseRule(null, null, this);
        // The suspension marker is returned untouched so the caller keeps waiting instead of
        // reading it as a value.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Result.box(object);
    }

    public ParseCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
