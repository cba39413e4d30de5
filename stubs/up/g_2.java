// Stand-in for kotlin.sequences.DistinctIterator (not public in kotlin-stdlib) under its renamed name up.g_2: hands on to kotlin-stdlib's distinctBy.
package up;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class g_2<T, K> implements Iterator<T> {
    private final Iterator<T> iterator;

    public g_2(Iterator<T> source, Function1<? super T, ? extends K> keySelector) {
        this.iterator = SequencesKt.distinctBy(SequencesKt.asSequence(source), keySelector).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
