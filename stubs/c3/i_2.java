// Stand-in for Compose UI's rect ruler set under its renamed name c3.i_2: b left, d top, c right, a bottom.
package c3;

public class i_2 {
    public Object left;
    public Object top;
    public Object right;
    public Object bottom;

    public Object a() {
        return bottom;
    }

    public Object b() {
        return left;
    }

    public Object c() {
        return right;
    }

    public Object d() {
        return top;
    }
}
