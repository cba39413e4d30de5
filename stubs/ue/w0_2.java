// Stand-in for Guava's RegularImmutableList under its renamed name ue.w0_2: an ImmutableList (ue.g0_2) over an array; e is the empty list, d its size.
package ue;

public final class w0_2 extends g0_2 {
    public static final w0_2 e = new w0_2(new Object[0]);

    private final Object[] elements;
    public final int d;

    w0_2(Object[] elements) {
        this.elements = elements;
        this.d = elements.length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= elements.length) {
            throw new IndexOutOfBoundsException("index " + index + " of " + elements.length);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
