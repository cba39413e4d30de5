// Stand-in for a CameraX listener lambda under its renamed name j0.d_2 (kind with two captured values); here it keeps the last value it was given.
package j0;

import java.util.function.Consumer;

public class d_2 implements Consumer<Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public volatile Object last;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }
}
