// Stand-in for kotlin.ResultKt under its renamed name core.ExceptionUtils: throwOnFailure hands on to kotlin-stdlib.
package core;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
