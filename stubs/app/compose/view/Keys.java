// Stand-in for Compose UI's platform composition locals under the renamed name app.compose.view.Keys: CONTEXT is
// LocalContext.
package app.compose.view;

public final class Keys {
    private Keys() {
    }

    public static final t1.LocalKey CONTEXT = new t1.LocalKey("LocalContext");
}
