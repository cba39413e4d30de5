/*
 * Holds the state of a suspended NostrSigner.signEvent call. The three spilled strings keep its
 * locals across the suspension, and invokeSuspend calls signEvent again with this continuation.
 */
package nostr;

import java.io.IOException;

// Suspended state of NostrSigner.signEvent.
public final class NostrConnectContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String spilledString1;
    public String spilledString2;
    public String spilledString3;
    public final NostrSigner handler;
    public Object result;
    public int continuationState;
    public NostrConnectContinuation4(NostrSigner handler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption of the saved state.
        this.continuationState |= Integer.MIN_VALUE;
        return handler.signEvent(null, null, null, this);
    }
}
