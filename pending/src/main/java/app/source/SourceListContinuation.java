/*
 * Holds the suspended state of SourceListLoader.load, a list and a state label, and re-enters that
 * method when the coroutine resumes with a value.
 */
package app.source;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceListContinuation extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;

    public SourceListContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption while the lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return SourceListLoader.load(null, this);
    }
}
