package app.update;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The diff step that an adapter's list update runs under a time limit: the diff of the callback's
 * old and new lists, detecting moves only for lists under 2000 items.
 */
public final class RetryCoroutine implements Function2<CoroutineScope, Continuation<? super DiffUtil.DiffResult>, Object> {
    public final DiffUtil.Callback source;
    public final int newSize;

    public RetryCoroutine(DiffUtil.Callback source, int newSize, Continuation continuation) {
        this.source = source;
        this.newSize = newSize;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super DiffUtil.DiffResult> continuation) {
        return DiffUtil.calculateDiff(source, newSize < 2000);
    }
}
