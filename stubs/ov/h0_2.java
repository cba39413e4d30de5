// Stand-in for ANTLR's NotSetTransition under its renamed name ov.h0_2: matches the tokens outside its set.
package ov;

public class h0_2 extends Transition {
    public final qv.d_2 set;

    public h0_2(i_2 target, qv.d_2 set) {
        super(target);
        this.set = set;
    }

    @Override
    public qv.d_2 c() {
        return set;
    }
}
