// Stand-in for a kotlin-reflect lambda of convert.TypeHolder under the renamed name suppliers.HolderSupplier: kind 21 makes the error type of a bound that cannot be erased.
package suppliers;

import convert.TypeHolder;
import errors.ErrorKind;
import errors.ErrorTypes;

public final class HolderSupplier implements kotlin.jvm.functions.Function0<Object> {
    private final TypeHolder holder;
    private final int kind;

    public HolderSupplier(TypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ErrorTypes.createErrorType(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, new String[]{String.valueOf(holder)});
    }
}
