/*
 * Holds the state of a suspended NostrSigner.queryResult call; invokeSuspend stores the resumed
 * value in result and calls queryResult again with this continuation.
 */
package nostr;

import java.io.IOException;

// Suspended state of NostrSigner.queryResult.
public final class NostrConnectContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final NostrSigner handler;
    public Object result;
    public int continuationState;
    public NostrConnectContinuation2(NostrSigner handler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of this saved state.
        this.continuationState |= Integer.MIN_VALUE;
        return handler.queryResult(null, null, null, null, this);
    }
}
