// Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue under its renamed name d0.h0_2: b the MutableVector of requests (newest last).
package d0;

public final class h0_2 {
    public Object b = new u1.e_2(new Object[16]);
    /** As a merged lambda (kind with one captured value, e.g. a Glide request manager for Markwon's images). */
    public int kind;
    public Object a;

    public h0_2() {
    }

    public h0_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
