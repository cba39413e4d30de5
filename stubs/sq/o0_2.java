// Stand-in for a kotlin-reflect descriptor under the renamed name sq.o0_2 whose list m is computed lazily.
package sq;

import java.util.List;

import kotlin.Lazy;

public final class o0_2 {
    public final Lazy<List<?>> m;

    public o0_2(Lazy<List<?>> values) {
        this.m = values;
    }
}
