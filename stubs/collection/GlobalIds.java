// Stand-in for the renamed Compose UI holder collection.GlobalIds: marker is the static value its users read when
// created (0 until set).
package collection;

public final class GlobalIds {
    public static int marker;

    private GlobalIds() {
    }
}
