// Stand-in for Compose UI's lazily made view-tree owner under its renamed name f3.e0_2: made once from its node.
package f3;

public class e0_2 {
    public final Object node;

    public e0_2(Object node) {
        this.node = node;
    }
}
