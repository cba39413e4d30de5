// Stand-in for kotlin-reflect's ScopesHolderForClass under its renamed name pq.i0_2: b makes the class's member scope for a type refiner.
package pq;

import kotlin.jvm.functions.Function1;

public final class i0_2 {
    public final Function1<js.f_2, cs.p_2> b;

    public i0_2(Function1<js.f_2, cs.p_2> scopeFactory) {
        this.b = scopeFactory;
    }
}
