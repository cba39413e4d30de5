// Stand-in for Guava's ImmutableList iterator (ImmutableList.Itr) under its renamed name ue.e0_2: a read-only list iterator over an ImmutableList.
package ue;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class e0_2 implements ListIterator<Object> {
    private final g0_2 list;
    private int position;

    /** list null iterates the empty list. */
    e0_2(g0_2 list, int position) {
        // There is no range check on position in this stub, unlike Guava, which throws
        // IndexOutOfBoundsException when position lies outside 0 to size.
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return list != null && position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
