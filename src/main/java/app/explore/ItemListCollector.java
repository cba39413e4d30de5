/*
 * Receives values from a flow for an ExploreCache, with caseIndex choosing how each value is
 * handled. Index 0 treats the value as an ArrayList of keys, refills owner.keys and then marks
 * owner.loaded as TRUE. Any other index hands the value as a List to owner.applyItems and relays
 * its suspension. Each emit returns Unit once the work has finished without suspending.
 */
package app.explore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ItemListCollector implements FlowCollector {
    public final int caseIndex;
    public final ExploreCache owner;

    public ItemListCollector(ExploreCache owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int caseIndex = this.caseIndex;
        Object unit = Unit.INSTANCE;
        ExploreCache owner = this.owner;
        switch (caseIndex) {
            case 0:
                {
                    // Replace the cached key set with the emitted list, then flag it as filled
                    ArrayList list = (ArrayList) value;
                    // Clear and addAll are separate steps on a concurrent set, so another thread
                    // may briefly see it empty or partly filled. loaded is updated only after both
                    // steps, and duplicate keys in the list collapse into one set entry.
                    ConcurrentHashMap.KeySetView keys = owner.keys;
                    keys.clear();
                    keys.addAll(list);
                    owner.loaded.update(Boolean.TRUE);
                    return unit;
                }
            default:
                {
                    // Pass suspension through; otherwise the emission is complete
                    Object result = owner.applyItems((List) value, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
