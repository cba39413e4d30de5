// Stand-in for a Compose UI holder of a current value under the renamed name ui.owner.OwnerNode: current() gives it.
package ui.owner;

public class OwnerNode {
    private final Object value;

    public OwnerNode(Object value) {
        this.value = value;
    }

    public Object current() {
        return value;
    }
}
