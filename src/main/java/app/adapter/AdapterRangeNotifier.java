/*
 * Turns two-integer differ callbacks into RecyclerView notifications on one adapter: type 0
 * reports an inserted range, type 1 a removed range, and any other type a single move from the
 * first position to the second.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterRangeNotifier implements Function2 {
    public final int type;
    public final HeaderFooterAdapter adapter;

    public AdapterRangeNotifier(HeaderFooterAdapter headerFooterAdapter, int i) {
        this.type = i;
        this.adapter = headerFooterAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments arrive boxed and are unboxed before use.
        switch (this.type) {
            case 0:
                this.adapter.notifyItemRangeInserted(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                this.adapter.notifyItemRangeRemoved(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                this.adapter.notifyItemMoved(((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
