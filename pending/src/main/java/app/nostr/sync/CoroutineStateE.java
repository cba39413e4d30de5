/*
 * Carries the resume label and result of a suspended MediaKeyHandler.handle call.
 */
package app.nostr.sync;

import app.media.MediaKeyHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateE extends ContinuationImpl {
    public int state;
    public Object result;
    public final MediaKeyHandler owner;
    public CoroutineStateE(MediaKeyHandler mediaKeyHandler, ContinuationImpl cont) {
        super(cont);
        owner = mediaKeyHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The set sign bit signals a resumption, so handle is called again with a null argument
        // and this continuation.
        state = state | Integer.MIN_VALUE;

        return owner.handle(null, this);
    }
}
