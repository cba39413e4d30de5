// Stand-in for kotlin.ResultKt under its renamed name runtime.ExceptionUtils: members hand on to kotlin-stdlib.
package runtime;

import kotlin.ResultKt;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** throwOnFailure: rethrows the exception of a failed Result value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
