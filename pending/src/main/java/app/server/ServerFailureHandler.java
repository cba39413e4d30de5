/*
 * Wraps a completable job and a completable deferred as a one-argument Kotlin function. When
 * invoked with a Throwable, it passes the job, the deferred and that error to a ktor server helper
 * chosen by the kind set in the constructor.
 */
package app.server;

public final class ServerFailureHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CompletableDeferred deferred;

    public ServerFailureHandler(kotlinx.coroutines.CompletableJob job, kotlinx.coroutines.CompletableDeferred promise, int i) {
        this.kind = i;
        this.job = job;
        this.deferred = promise;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects the HTTP server helper and any other value falls through to the Unix
        // socket helper, so only zero versus nonzero matters.
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.CompletableDeferred promise = this.deferred;
                Throwable error = (Throwable) obj;
                return io.ktor.server.cio.backend.HttpServerKt.a(this.job, promise, error);
            default:
                kotlinx.coroutines.CompletableDeferred promise2 = this.deferred;
                Throwable error2 = (Throwable) obj;
                return io.ktor.server.cio.backend.UnixSocketServerKt.b(this.job, promise2, error2);
        }
    }
}
