// Stand-in for the Compose foundation drag setting under the renamed name w2.a_2 that f1.c_2 reads: a picks the axis
// a drag keeps (1 the x of a packed Offset, 2 its y, others both).
package w2;

public final class a_2 {
    public final int a;

    public a_2(int axis) {
        this.a = axis;
    }
}
