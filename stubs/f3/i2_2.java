// Stand-in for a Compose UI effect lambda under its renamed name f3.i2_2 (the composition host's two effects, kind 0
// and 1): a suspend block that marks its host registration disposed when run.
package f3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class i2_2 implements Function2<Object, Object, Object> {
    public final j2_2 host;
    public final int kind;

    public i2_2(j2_2 host, Object continuation, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 1) host.c = true;
        return Unit.INSTANCE;
    }
}
