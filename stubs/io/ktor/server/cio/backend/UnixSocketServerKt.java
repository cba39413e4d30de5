// Stand-in for ktor-server-cio's UnixSocketServer.kt completion handlers under their minified names, the same as
// HttpServerKt's for a unix-socket server: b ends the server job, a closes the selector.
package io.ktor.server.cio.backend;

import io.ktor.network.selector.SelectorManager;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;

public final class UnixSocketServerKt {
    private UnixSocketServerKt() {
    }

    public static Unit b(CompletableJob serverLatch, CompletableDeferred socket, Throwable cause) {
        return HttpServerKt.a(serverLatch, socket, cause);
    }

    public static Unit a(SelectorManager selector, Throwable cause) {
        return HttpServerKt.b(selector, cause);
    }
}
