// Stand-in for Compose UI's CompositionLocalsKt.noLocalProvidedFor under the renamed name app.compose.view.CompositionLocals: the error raised when a platform composition local is read with no provider.
package app.compose.view;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static void fail(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
