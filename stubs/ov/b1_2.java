// Stand-in for ANTLR's SingletonPredictionContext under its renamed name ov.b1_2: one parent and one return state; i makes one (the empty context for an absent parent at the empty state).
package ov;

import java.util.Objects;

public class b1_2 extends o0_2 {
    final o0_2 parent;
    final int returnState;

    b1_2(o0_2 parent, int returnState) {
        this.parent = parent;
        this.returnState = returnState;
    }

    public static o0_2 i(o0_2 parent, int returnState) {
        if (returnState == Integer.MAX_VALUE && parent == null) {
            return b;
        }
        return new b1_2(parent, returnState);
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public o0_2 c(int index) {
        return parent;
    }

    @Override
    public int d(int index) {
        return returnState;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b1_2 && ((b1_2) o).returnState == returnState && Objects.equals(((b1_2) o).parent, parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parent, returnState);
    }
}
