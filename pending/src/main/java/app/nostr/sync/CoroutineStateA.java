/*
 * Holds the saved locals of a suspended LocalProvisionError.handleDrag call, including the source,
 * target and progress, so that the call can resume where it stopped.
 */
package app.nostr.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import zp.x_2;

public final class CoroutineStateA extends ContinuationImpl {
    public int state;
    public ScrollLogic source;
    public x_2 target;
    public float progress;
    public Object result;
    public final LocalProvisionError owner;
    public CoroutineStateA(LocalProvisionError o, ContinuationImpl cont) {
        super(cont);
        owner = o;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // Under Kotlin's continuation convention, setting the sign bit of the label marks this
        // call as a resumption with this continuation rather than a fresh call.
        state = state | 0x80000000;

        return owner.handleDrag(null, null, 0f, 0f, this);
    }
}
