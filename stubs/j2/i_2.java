// Stand-in for Compose UI's Modifier.Node under its renamed name j2.i_2: c its kind set, d_3 the kinds of it and the nodes after it, f the next node of the chain; coordinator is the layout coordinator the node is attached to.
package j2;

public class i_2 {
    public int c;
    public int d_3;
    public i_2 f;
    public Object coordinator;
    /** getNode: the node itself (a delegating node would give its delegate). */
    public final i_2 a_4 = this;
    /** isAttached */
    public boolean n;
    /** The previous node of the chain (parent). */
    public i_2 e;
    /** The layout node the node is attached to (requireLayoutNode). */
    public e3.c0_2 layoutNode;
}
