// Stand-in for ANTLR's RuleTransition under its renamed name ov.t0_2: a the rule's start state, c the state followed after the rule.
package ov;

public class t0_2 extends Transition {
    public final i_2 c;

    public t0_2(i_2 ruleStart, i_2 followState) {
        super(ruleStart);
        this.c = followState;
    }

    @Override
    public boolean b() {
        return true;
    }
}
