// Stand-in for Compose UI's TypefaceResult.Async under its renamed name r3.t_2: a State whose value starts as a (the fallback typeface) and changes once the font loads.
package r3;

public class t_2 implements t1.l1_2 {
    public final Object a;
    private volatile Object value;

    public t_2(Object initial) {
        this.a = initial;
        this.value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
