// Stand-in for Compose UI's semantics conversion under the renamed name l3.Converters (ApplicationStep 20): a node to
// the properties it carries.
package l3;

public final class Converters {
    private Converters() {
    }

    public static Object convert(Source node) {
        return java.util.Collections.unmodifiableMap(node.config.props);
    }
}
