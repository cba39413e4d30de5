// Stand-in for Compose foundation's BringIntoView request under its renamed name f1.i_2: a the bounds provider, b the continuation resumed when done.
package f1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class i_2 {
    public final Function0 a;
    public final Continuation b;

    public i_2(Function0 currentBounds, Continuation continuation) {
        this.a = currentBounds;
        this.b = continuation;
    }
}
