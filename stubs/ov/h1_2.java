// Stand-in for ANTLR's WildcardTransition under its renamed name ov.h1_2: matches any token.
package ov;

public class h1_2 extends Transition {
    public h1_2(i_2 target) {
        super(target);
    }
}
