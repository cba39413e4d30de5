// Stand-in for ktor-server-cio's HttpServer.kt completion handlers under their minified names: a runs when the
// server job ends (a failure fails the socket's deferred; the latch job completes either way), b closes the selector.
package io.ktor.server.cio.backend;

import io.ktor.network.selector.SelectorManager;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;

public final class HttpServerKt {
    private HttpServerKt() {
    }

    public static Unit a(CompletableJob serverLatch, CompletableDeferred socket, Throwable cause) {
        if (cause != null) {
            socket.completeExceptionally(cause);
        }
        serverLatch.complete();
        return Unit.INSTANCE;
    }

    public static Unit b(SelectorManager selector, Throwable cause) {
        selector.close();
        return Unit.INSTANCE;
    }
}
