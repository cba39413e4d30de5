// Stand-in for a kotlin-reflect holder under the renamed name js.i_2: b computes its list lazily, null when there is none.
package js;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class i_2 {
    public final Function0<List<?>> b;

    public i_2(Function0<List<?>> supplier) {
        this.b = supplier;
    }
}
