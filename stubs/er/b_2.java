// Stand-in for a merged kotlin-reflect lambda holder under the renamed name er.b_2: two captured values (b, c).
package er;

public final class b_2 {
    public final Object b;
    public final Object c;

    public b_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
