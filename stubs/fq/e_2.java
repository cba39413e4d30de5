// Stand-in for kotlin.ranges.IntProgressionIterator under its renamed name fq.e_2: hands on to the library's iterator; field c is its hasNext flag, as the callers read it.
package fq;

import kotlin.collections.IntIterator;

public final class e_2 extends IntIterator {
    private final IntIterator iterator;
    public boolean c;

    public e_2(IntIterator iterator) {
        this.iterator = iterator;
        this.c = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        c = iterator.hasNext();
        return value;
    }
}
