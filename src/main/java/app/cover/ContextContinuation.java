/*
 * Continuation that resumes owner.loadContent after it suspends. result holds the resumed value,
 * and context keeps a value across the suspension.
 */
package app.cover;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ComposeViewNode owner;
    public Object result;
    public int state;
    public Context context;

    public ContextContinuation(ComposeViewNode owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this continuation as resumed before loadContent is
        // re-entered with it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadContent(null, this);
    }
}
