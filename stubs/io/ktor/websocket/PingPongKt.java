// Stand-in for ktor-websockets' PingPong.kt (not rebuilt); a is the minified completion handler of the pinger: the job waiting on
// it completes the same way (with the failure, if any).
package io.ktor.websocket;

import kotlinx.coroutines.CompletableJob;

public final class PingPongKt {
    private PingPongKt() {
    }

    public static Object a(CompletableJob job, Throwable cause) {
        if (cause != null) {
            job.completeExceptionally(cause);
        } else {
            job.complete();
        }
        return kotlin.Unit.INSTANCE;
    }
}
