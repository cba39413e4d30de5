// Stand-in for ANTLR's Transition (its renamed name is not called in the tree): a the target state, b whether it is an epsilon move, c the tokens it matches (null when none).
package ov;

public abstract class Transition {
    public final i_2 a;

    protected Transition(i_2 target) {
        this.a = target;
    }

    public boolean b() {
        return false;
    }

    public qv.d_2 c() {
        return null;
    }
}
