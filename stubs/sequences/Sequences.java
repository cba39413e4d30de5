// Stand-in for kotlin.sequences.SequencesKt under its renamed name sequences.Sequences: members hand on to kotlin-stdlib.
package sequences;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class Sequences {
    private Sequences() {
    }

    /** toList. */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }

    /** take(count). */
    public static <T> Sequence<T> take(Sequence<? extends T> sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    /** map(transform); the library's map returns a TransformingSequence, which the caller keeps under that type. */
    public static <T, R> TransformingSequence<T, R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return (TransformingSequence<T, R>) SequencesKt.map(sequence, transform);
    }
}
