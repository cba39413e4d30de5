// Stand-in for Compose foundation's BringIntoViewResponderNode under its renamed name k1.b_2: o the scrollable's content-in-view node;
// s0 the child's rect from its bounds provider, moved into this node's coordinates.
package k1;

public class b_2 {
    public final f1.l_2 o;

    public b_2(f1.l_2 responder) {
        this.o = responder;
    }

    public static p2.c_2 s0(b_2 node, e3.b1_2 child, au.v_2 boundsProvider) {
        p2.c_2 rect = (p2.c_2) boundsProvider.invoke();
        if (rect == null) {
            return null;
        }
        return rect.f(child.offset);
    }
}
