// Stand-in for kotlin.ULong under its renamed name base.FloatComparator: areEqual(first, second) is ULong equality (packed Color values), handed on to kotlin-stdlib's ULong.equals-impl0 (a JVM name Java can only reach through a method handle).
package base;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class FloatComparator {
    private static final MethodHandle EQUALS;

    static {
        try {
            EQUALS = MethodHandles.publicLookup().findStatic(kotlin.ULong.class, "equals-impl0",
                    MethodType.methodType(boolean.class, long.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private FloatComparator() {
    }

    public static boolean areEqual(long first, long second) {
        try {
            return (boolean) EQUALS.invokeExact(first, second);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
