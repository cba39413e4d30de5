// Stand-in for the iterator of kotlin.sequences.TransformingSequence (an anonymous class there) under its renamed name sequence.MappedIterator: it walks the mapped sequence's own iterator.
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class MappedIterator<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public MappedIterator(Sequence<T> sequence) {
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
