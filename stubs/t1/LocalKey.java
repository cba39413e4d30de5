// Stand-in for Compose runtime's ProvidableCompositionLocal under the renamed name t1.LocalKey: a composition local,
// known by its name.
package t1;

public final class LocalKey {
    public final String name;

    public LocalKey(String name) {
        this.name = name;
    }
}
