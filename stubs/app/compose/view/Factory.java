// Stand-in for an unidentified Compose UI factory lambda under the renamed name app.compose.view.Factory
// (ApplicationStep 22): create wraps its argument in a holder.
package app.compose.view;

public final class Factory {
    private Factory() {
    }

    public static Object create(Object value) {
        return new java.util.concurrent.atomic.AtomicReference<>(value);
    }
}
