/*
 * Saves the four locals and the owner of a suspended static LocalProvisionError.awaitDragEvents
 * call so that it can resume.
 */
package app.nostr.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import zp.a0_2;
import zp.x_2;

public final class CoroutineStateC extends ContinuationImpl {
    public int state;
    public a0_2 first;
    public x_2 second;
    public ScrollLogic third;
    public a0_2 fourth;
    /**
     * The constructor does not set owner, so it stays null until it is assigned from outside.
     */
    public LocalProvisionError owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // The sign bit flags the call as a resumption before awaitDragEvents is re-entered with
        // placeholder arguments.
        state = state | Integer.MIN_VALUE;

        return LocalProvisionError.awaitDragEvents(null, null, null, null, null, 0L, this);
    }

    public CoroutineStateC(Continuation c) {
        super(c);
    }
}
