// Stand-in for a Media3 task lambda under its renamed name l6.c_2 (kind with the state holder and the new state). Kind 1: the holder's state is set to the new one.
package l6;

public class c_2 implements Runnable {
    public final bv.m state;
    public final Object value;
    public final int kind;

    public c_2(bv.m state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            state.f = value;
        }
    }
}
