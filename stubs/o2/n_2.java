// Stand-in for Compose UI's FocusTargetNode under its renamed name o2.n_2: x0 its focus state, t0 a state change (only from the expected state), u0 fetches its focus properties; p and q guard re-entry while its enter/exit redirects are asked; a_4 the node itself (Modifier.Node.node).
package o2;

public class n_2 extends j2.i_2 {
    public boolean p;
    public boolean q;
    public final j2.i_2 a_4 = this;
    private l_2 state = l_2.Inactive;

    /** requestFocus(direction): whether the node took focus (a node that can't be focused takes none). */
    public boolean A0(int direction) {
        return false;
    }

    public l_2 x0() {
        return state;
    }

    public void t0(l_2 expected, l_2 next) {
        if (state == expected) {
            state = next;
        }
    }

    /** fetchFocusProperties: a node with no focus-properties modifier leaves the default requester. */
    public void u0() {
        k_2.d = k_2.b;
    }
}
