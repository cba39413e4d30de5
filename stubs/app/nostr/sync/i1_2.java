// Stand-in for the compiled continuation of ModeHolder.i (onPostFling) under the renamed name app.nostr.sync.i1_2: a
// the available velocity kept across the suspension, b the result, d the label (its top bit marks a reused frame).
package app.nostr.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class i1_2 extends ContinuationImpl {
    public long a;
    public Object b;
    public int d;
    private final app.misc.ModeHolder owner;

    public i1_2(app.misc.ModeHolder owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        b = result;
        d |= Integer.MIN_VALUE;
        return owner.i(0L, a, this);
    }
}
