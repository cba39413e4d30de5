// Stand-in for Compose animation's AnimationScope under its renamed name c1.f_2: e the animated value (state), a the
// animation (its c the velocity converter), f the velocity vector, i whether it runs (state), d the cancel action.
package c1;

import kotlin.jvm.functions.Function0;

public class f_2 {
    public t1.t0_2 e;
    public Animation a;
    public Object f;
    public t1.t0_2 i;
    public Function0 d;

    /** The animation an AnimationScope belongs to: c turns its velocity vector into a value. */
    public static class Animation {
        public Object c;
    }
}
