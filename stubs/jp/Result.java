// Stand-in for kotlin.Result under its renamed name jp.Result: a(result) is Result.exceptionOrNull and box(value) is Result.box, handed on to kotlin-stdlib's exceptionOrNull-impl and box-impl (JVM names Java can only reach through method handles).
package jp;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class Result {
    private static final MethodHandle EXCEPTION_OR_NULL;
    private static final MethodHandle BOX;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            EXCEPTION_OR_NULL = lookup.findStatic(kotlin.Result.class, "exceptionOrNull-impl",
                    MethodType.methodType(Throwable.class, Object.class));
            BOX = lookup.findStatic(kotlin.Result.class, "box-impl",
                    MethodType.methodType(kotlin.Result.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Result() {
    }

    public static Throwable a(Object result) {
        try {
            return (Throwable) EXCEPTION_OR_NULL.invokeExact(result);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object box(Object value) {
        try {
            return (kotlin.Result) BOX.invokeExact(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
