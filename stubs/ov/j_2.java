// Stand-in for ANTLR's AbstractPredicateTransition under its renamed name ov.j_2: an epsilon move guarded by a predicate.
package ov;

public class j_2 extends Transition {
    public j_2(i_2 target) {
        super(target);
    }

    @Override
    public boolean b() {
        return true;
    }
}
