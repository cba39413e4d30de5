// Stand-in for kotlin.sequences.SequencesKt under its renamed name us.l_2: members hand on to kotlin-stdlib.
package us;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class l_2 {
    private l_2() {
    }

    /** map; Kotlin's map builds a TransformingSequence, which the callers keep as one. */
    public static <T, R> TransformingSequence<T, R> I0(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return (TransformingSequence<T, R>) SequencesKt.map(sequence, transform);
    }
}
