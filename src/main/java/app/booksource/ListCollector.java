/*
 * A FlowCollector that appends everything it receives to an ArrayList the caller supplies, so a
 * flow can be gathered into a list the caller already holds. kind chooses how each value is read.
 * The collector never suspends and returns Unit from every emit.
 */
package app.booksource;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ListCollector implements FlowCollector {
    public final int kind;

    public final ArrayList target;

    public ListCollector(int kind, ArrayList target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList target = this.target;
        // kind 0 collects whole lists, any other kind collects single strings
        switch (kind) {
            case 0: {
                // A value that is not a List throws ClassCastException, and an empty list adds
                // nothing.
                List<?> list = (List<?>) value;
                target.addAll(list);
                return unit;
            }
            default: {
                String str = (String) value;
                // ensureActive throws CancellationException when the collecting coroutine's job is
                // cancelled, so a cancelled job stops adding strings. The list branch makes no
                // such check.
                JobKt.ensureActive(continuation.getContext());
                target.add(str);
                return unit;
            }
        }
    }
}
