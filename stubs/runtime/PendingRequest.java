// Stand-in for Compose runtime's awaiter entry under the renamed name runtime.PendingRequest: the suspended
// caller's continuation, resumed or cancelled by its owner.
package runtime;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class PendingRequest {
    public final CancellableContinuation<Unit> continuation;

    public PendingRequest(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }
}
