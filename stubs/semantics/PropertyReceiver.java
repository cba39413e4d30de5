// Stand-in for Compose UI's SemanticsPropertyReceiver under the renamed name semantics.PropertyReceiver: sets a
// semantics key to a value.
package semantics;

public interface PropertyReceiver {
    void set(Object key, Object value);
}
