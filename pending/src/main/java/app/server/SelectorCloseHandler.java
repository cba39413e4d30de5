/*
 * Adapts a selector manager into a one-argument Kotlin function: on invoke it casts the argument
 * to a Throwable cause and hands the manager and that cause to one of two ktor server helpers,
 * chosen by the kind fixed at construction.
 */
package app.server;

public final class SelectorCloseHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final io.ktor.network.selector.SelectorManager selectorManager;

    public SelectorCloseHandler(io.ktor.network.selector.SelectorManager selectorManager, int i) {
        this.kind = i;
        this.selectorManager = selectorManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        io.ktor.network.selector.SelectorManager selectorManager = this.selectorManager;
        Throwable cause = (Throwable) obj;
        // Kind 0 routes to the HTTP server helper; every other kind value, not only 1, goes to the
        // Unix socket helper.
        switch (i) {
            case 0:
                return io.ktor.server.cio.backend.HttpServerKt.b(selectorManager, cause);
            default:
                return io.ktor.server.cio.backend.UnixSocketServerKt.a(selectorManager, cause);
        }
    }
}
