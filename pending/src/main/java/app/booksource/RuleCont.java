/*
 * Resumes a suspended applyRule call on BookContentHelper, holding only state and the awaited
 * result. It sets the sign bit of state, then re-enters applyRule with four null arguments and
 * this object.
 */
package app.booksource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RuleCont extends ContinuationImpl {
    public final BookContentHelper owner;

    public int state;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyRule(null, null, null, null, this);
    }

    public RuleCont(BookContentHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
