package app.support;

import androidx.recyclerview.widget.ListUpdateCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Passes a list differ's updates on to an adapter that shows header rows before the items: every
 * item position is shifted by the header count, read anew for each update.
 */
public final class AdapterUpdater implements ListUpdateCallback {
    private final Function2 onInserted;
    private final Function0 headerCount;
    private final Function2 onRemoved;
    private final Function2 onMoved;
    private final Function3 onChanged;

    public AdapterUpdater(Function2 onInserted, Function0 headerCount, Function2 onRemoved, Function2 onMoved,
            Function3 onChanged) {
        this.onInserted = onInserted;
        this.headerCount = headerCount;
        this.onRemoved = onRemoved;
        this.onMoved = onMoved;
        this.onChanged = onChanged;
    }

    private int offset() {
        return ((Number) headerCount.invoke()).intValue();
    }

    @Override
    public void onInserted(int position, int count) {
        onInserted.invoke(position + offset(), count);
    }

    @Override
    public void onRemoved(int position, int count) {
        onRemoved.invoke(position + offset(), count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        int offset = offset();
        onMoved.invoke(fromPosition + offset, toPosition + offset);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        onChanged.invoke(position + offset(), count, payload);
    }
}
