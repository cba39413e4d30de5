package app.nostr.sync;

import jp.e_2;
import pp.c_2;
import yp.a_2;

public final class CoroutineStateD extends c_2 {
    public int state;
    public a_2 listener;
    public float velocity;
    public e_2 animator;
    public Object result;

    public final ValueSmoother owner;
    public CoroutineStateD(ValueSmoother z1, c_2 cont) {
        super(cont);
        owner = z1;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // Flags a resumption. animate is re-entered with null arguments and restores listener,
        // velocity and animator from here.
        state = state | Integer.MIN_VALUE;

        return owner.animate(null, null, this);
    }
}
