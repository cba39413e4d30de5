// Stand-in for Compose UI's FocusOwnerImpl under its renamed name c1.b_2 (package shared with other renamed classes): g is the active focus target node, or null.
package c1;

public class b_2 {
    public o2.n_2 activeFocusTargetNode;

    public o2.n_2 g() {
        return activeFocusTargetNode;
    }
}
