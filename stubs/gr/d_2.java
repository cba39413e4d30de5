// Stand-in for a merged kotlin-reflect class under the renamed name gr.d_2: with a KClassImpl and kind 25, the visitor that makes a KCallable for a descriptor of that class;
// made with (4, false), androidx.sqlite's reference holder, whose b is the open database.
package gr;

public final class d_2 implements pq.k_2 {
    public final Object a;
    public final int kind;

    public d_2(Object container, int kind) {
        this.a = container;
        this.kind = kind;
    }

    /** The held reference (the sqlite reference holder's database). */
    public Object b;

    public d_2(int kind, boolean unused) {
        this.a = null;
        this.kind = kind;
    }

    @Override
    public Object visit(pq.j_2 descriptor, Object data) {
        // Making a KCallable from a descriptor needs kotlin-reflect's descriptor machinery, which
        // is not stood in here.
        throw new UnsupportedOperationException("kotlin-reflect KCallable creation is not stood in: " + descriptor);
    }
}
