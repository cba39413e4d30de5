package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import options.ExportOptions;

/**
 * An (index, checked) callback picked by kind. Kind 5 records a check change of the settings export
 * dialog in ExportOptions.checked.
 */
public final class IntLambda implements Function2<Integer, Boolean, Object> {
    public final int kind;

    public IntLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Integer index, Boolean checked) {
        switch (kind) {
            case 5:
                ExportOptions.checked[index] = checked;
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No callback of kind " + kind);
        }
    }
}
