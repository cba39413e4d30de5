// Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds under its renamed name l3.n_2: a the semantics node (c its
// layout node).
package l3;

public class n_2 {
    public static class Node {
        public Object c;
    }

    public final Node a;

    public n_2(Node node) {
        this.a = node;
    }
}
