// Stand-in for a merged Compose UI traversal lambda under the renamed name app.misc.v_2 (kind 6: keeps in ref.a the
// first ancestor that is a focus target, ending the walk). Other kinds are not in the tree.
package app.misc;

import kotlin.jvm.functions.Function1;

public final class v_2 implements Function1<Object, Object> {
    public final int kind;
    public final zp.a0_2 ref;
    public final Object node;

    public v_2(int kind, zp.a0_2 ref, Object node) {
        this.kind = kind;
        this.ref = ref;
        this.node = node;
    }

    @Override
    public Object invoke(Object ancestor) {
        if (kind != 6) throw new UnsupportedOperationException("app.misc.v_2 kind " + kind);
        if (ancestor instanceof e1.d0_2) {
            ref.a = ancestor;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
