// Stand-in for Compose UI's SemanticsPropertyReceiver under its renamed name l3.u_2: takes semantics properties.
package l3;

public interface u_2 {
    void set(Object key, Object value);
}
