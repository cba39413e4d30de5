/*
 * Continuation for a suspended DebugSession.delay call: it keeps the owner, a state word and the
 * value delivered on resumption, then sets the top bit of state and calls delay again with itself.
 */
package app.mcp;

import app.core.DebugSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExploreDelayContinuation extends ContinuationImpl {
    public int state;
    public final DebugSession owner;
    public Object result;

    public ExploreDelayContinuation(DebugSession owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.delay(0L, this);
    }
}
