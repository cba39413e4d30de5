// Stand-in for Compose UI's CompositionLocalConsumerModifierNode.currentValueOf under the renamed name t1.LocalReader:
// the value the scope has for a composition local; none provided fails as Compose does.
package t1;

public final class LocalReader {
    private LocalReader() {
    }

    public static Object read(d2.Scope scope, LocalKey key) {
        if (!scope.values.containsKey(key)) app.compose.view.CompositionLocals.fail(key.name);
        return scope.values.get(key);
    }
}
