/*
 * Stores the listener, velocity and animator of a suspended ValueSmoother.animate call so that it
 * can continue after resuming.
 */
package app.nostr.sync;

import kotlin.Function;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class CoroutineStateD extends ContinuationImpl {
    public int state;
    public Function0 listener;
    public float velocity;
    public Function animator;
    public Object result;

    public final ValueSmoother owner;
    public CoroutineStateD(ValueSmoother z1, ContinuationImpl cont) {
        super(cont);
        owner = z1;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // Marking the label's sign bit tells animate that it is being resumed with this
        // continuation, not started anew.
        state = state | Integer.MIN_VALUE;

        return owner.animate(null, null, this);
    }
}
