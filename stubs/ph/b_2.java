// Stand-in for a kotlinx-serialization builder lambda under its renamed name ph.b_2 (kind 23): the elements of a
// polymorphic serializer's descriptor, "type" (a string) and "value" (contextual, named after the base class).
package ph;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wt.a_2;
import wt.c_2;
import wt.e_2;
import wt.f_2;

public final class b_2 implements Function1 {
    public final ut.e_2 serializer;
    public final int kind;

    public b_2(ut.e_2 serializer, int kind) {
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 23) throw new IllegalArgumentException("unknown builder kind " + kind);
        a_2 builder = (a_2) arg;
        a_2.a(builder, "type", new f_2("kotlin.String", c_2.STRING, new e_2[0], null));
        a_2.a(builder, "value", new f_2("kotlinx.serialization.Polymorphic<" + serializer.a.getSimpleName() + ">",
                c_2.CONTEXTUAL, new e_2[0], null));
        return Unit.INSTANCE;
    }
}
