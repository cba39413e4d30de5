// Stand-in for ANTLR's ATNConfig under its renamed name ov.b_2: a state, an alternative and a call-stack context, equal when all three are.
package ov;

import java.util.Objects;

public class b_2 {
    public final i_2 a;
    public final int b;
    public final o0_2 c;

    public b_2(i_2 state, int alt, o0_2 context) {
        this.a = state;
        this.b = alt;
        this.c = context;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a == a && ((b_2) o).b == b && Objects.equals(((b_2) o).c, c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(a), b, c);
    }
}
