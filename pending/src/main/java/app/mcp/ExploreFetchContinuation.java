/*
 * Continuation for a suspended DebugSession.fetch call: invokeSuspend stores the delivered value,
 * sets the top bit of state, and calls fetch again with null arguments, zero and itself.
 */
package app.mcp;

import app.core.DebugSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExploreFetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DebugSession owner;

    public ExploreFetchContinuation(DebugSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.fetch(null, null, null, 0L, this);
    }
}
