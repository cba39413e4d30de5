// Stand-in for kotlin.sequences.FilteringSequence's iterator (FilteringSequence$iterator$1, not constructible outside kotlin-stdlib) under its renamed name us.f_2: hands on to the sequence's own iterator.
package us;

import java.util.Iterator;

import kotlin.sequences.FilteringSequence;

public final class f_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public f_2(FilteringSequence<T> sequence) {
        this.iterator = sequence.iterator();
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
