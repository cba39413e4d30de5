/*
 * Resumes a suspended requestText call on BookContentHelper, saving the url and name it used. The
 * re-entered call gets null arguments and this object. A finished value is passed through
 * Result.box, while the suspension marker goes back to the caller unchanged.
 */
package app.booksource;

import jp.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public String url;

    public String name;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object object = this.owner.requestText(null, null, null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Result.box(object);
    }

    public StringCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
