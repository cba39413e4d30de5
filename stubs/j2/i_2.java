// Stand-in for Compose UI's Modifier.Node under its renamed name j2.i_2: c its kind set, d_3 the kinds of it and the nodes after it, f the next node of the chain; coordinator is the layout coordinator the node is attached to.
package j2;

public class i_2 {
    public int c;
    public int d_3;
    public i_2 f;
    public Object coordinator;
}
