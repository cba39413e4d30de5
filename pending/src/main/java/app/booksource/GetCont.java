/*
 * Resumes a suspended getItems call on BookContentHelper. It saves no locals of its own, only
 * state and the awaited result, before calling getItems with three null arguments and this object.
 */
package app.booksource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getItems(null, null, null, this);
    }

    public GetCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
