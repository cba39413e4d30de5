// Stand-in for Compose UI's LayoutNode under its renamed name e3.c0_2, with the state that position dispatch reads: H0 needs an on-positioned dispatch, I0 placement order (0 or less: not placed this pass), J0 deactivated, C0 its layout delegate (c the layout state), B0 its node chain (f the head), m/n measure and layout pending, G placed, w the children.
package e3;

public class c0_2 {
    public boolean H0;
    public int I0;
    public boolean J0;
    public int depth;
    public boolean measurePending;
    public boolean layoutPending;
    public boolean placed;
    public final LayoutDelegate C0 = new LayoutDelegate();
    public final NodeChain B0 = new NodeChain();
    private final u1.e_2 children = new u1.e_2(new c0_2[16]);

    public static final class LayoutDelegate {
        public y_2 c = y_2.Idle;
    }

    public static final class NodeChain {
        public j2.i_2 f;
        /** The tail of the chain. */
        public j2.i_2 e;
    }

    /** The parent layout node, or null at the root. */
    public c0_2 parent;
    /** The owner (the compose view) the node is attached to. */
    public h_2.Owner owner;

    /** getParent */
    public c0_2 r() {
        return parent;
    }

    public boolean m() {
        return measurePending;
    }

    public boolean n() {
        return layoutPending;
    }

    public boolean G() {
        return placed;
    }

    public u1.e_2 w() {
        return children;
    }
}
