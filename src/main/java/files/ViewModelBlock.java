// Background-task error callbacks of the file-handling screen (suspend CoroutineScope.(Throwable) -> Unit,
// compiled), by kind. 1: the view model reports the error.
package files;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ViewModelBlock implements Function3 {
    public final HandleFileViewModel viewModel;
    public final Object completion;
    public final int kind;

    public ViewModelBlock(HandleFileViewModel viewModel, Object completion, int kind) {
        this.viewModel = viewModel;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object error, Object continuation) {
        switch (kind) {
            case 1:
                viewModel.reportError((Throwable) error);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown error callback kind " + kind);
        }
    }
}
