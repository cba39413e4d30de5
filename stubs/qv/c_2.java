// Stand-in for ANTLR's Interval under its renamed name qv.c_2: a..b inclusive.
package qv;

public final class c_2 {
    public final int a;
    public final int b;

    public c_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
