package app.adapter;

import app.cover.ConnectionTask;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The background block that HeaderFooterAdapter2.updateItems launches: diffs the adapter's current
 * items against the new list and posts the result to the main thread (DelayedPostTask), where it
 * is applied only if generation is still the adapter's latest. onApplied, when given, runs after.
 */
public final class ApplyDiffTask implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    private final boolean withTimeout;
    private final DiffCallback diffCallback;
    private final int newSize;
    private final int generation;
    private final HeaderFooterAdapter2 adapter;
    private final List newItems;
    private final ConnectionTask onApplied;

    public ApplyDiffTask(boolean withTimeout, DiffCallback diffCallback, int newSize, int generation,
            HeaderFooterAdapter2 adapter, List newItems, ConnectionTask onApplied, Continuation continuation) {
        this.withTimeout = withTimeout;
        this.diffCallback = diffCallback;
        this.newSize = newSize;
        this.generation = generation;
        this.adapter = adapter;
        this.newItems = newItems;
        this.onApplied = onApplied;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = onApplied == null ? null : () -> {
            onApplied.invoke();
            return kotlin.Unit.INSTANCE;
        };
        return new DelayedPostTask(withTimeout, diffCallback, newSize, generation, adapter, newItems, callback)
                .run(scope, continuation);
    }
}
