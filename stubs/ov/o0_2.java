// Stand-in for ANTLR's PredictionContext under its renamed name ov.o0_2: a stack of return states; b the empty one (f), h its size, c(i) the parent and d(i) the return state at i.
package ov;

public abstract class o0_2 {
    public static final o0_2 b = new b1_2(null, Integer.MAX_VALUE);

    public boolean f() {
        return this == b;
    }

    public abstract int h();

    public abstract o0_2 c(int index);

    public abstract int d(int index);
}
