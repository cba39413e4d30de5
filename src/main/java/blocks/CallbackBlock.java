// Background-task success callbacks (suspend CoroutineScope.(value) -> Unit, compiled), by kind. 26: hands the
// task's result to the target callback.
package blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CallbackBlock implements Function3 {
    public final Object target;
    public final Object completion;
    public final int kind;

    public CallbackBlock(Object target, Object completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value, Object continuation) {
        switch (kind) {
            case 26:
                ((Function1) target).invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown callback kind " + kind);
        }
    }
}
