// Stand-in for kotlin.jvm.internal.TypeIntrinsics under its renamed name reflect.TypeChecks: members hand on to kotlin-stdlib.
package reflect;

import kotlin.jvm.internal.TypeIntrinsics;

public final class TypeChecks {
    private TypeChecks() {
    }

    /** beforeCheckcastToFunctionOfArity(obj, arity), with the arity first as the callers pass it. */
    public static Object checkFunctionArity(int arity, Object obj) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity);
    }
}
