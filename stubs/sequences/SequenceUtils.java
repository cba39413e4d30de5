// Stand-in for kotlin.sequences.SequencesKt under its renamed name sequences.SequenceUtils: members hand on to kotlin-stdlib.
package sequences;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** toList. */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
