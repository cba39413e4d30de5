// Stand-in for kotlin-stdlib's asSequence() sequence classes under the merged renamed name kp.q_2: kind 1 is Iterable.asSequence(), handed on to kotlin-stdlib.
package kp;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class q_2 implements Sequence {
    private final Sequence sequence;

    public q_2(Object source, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown sequence kind " + kind);
        }
        this.sequence = CollectionsKt.asSequence((Iterable) source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
