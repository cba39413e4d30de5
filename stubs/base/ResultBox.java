// Stand-in for kotlin.Result under its renamed name base.ResultBox: exceptionOrNull is Result.exceptionOrNull, handed on to kotlin-stdlib's exceptionOrNull-impl (a JVM name Java can only reach through a method handle).
package base;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class ResultBox {
    private static final MethodHandle EXCEPTION_OR_NULL;

    static {
        try {
            EXCEPTION_OR_NULL = MethodHandles.publicLookup().findStatic(kotlin.Result.class, "exceptionOrNull-impl",
                    MethodType.methodType(Throwable.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        try {
            return (Throwable) EXCEPTION_OR_NULL.invokeExact(result);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
