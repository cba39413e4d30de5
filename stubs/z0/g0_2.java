// Stand-in for androidx.collection's ObjectList EmptyArray under the renamed name z0.g0_2: a is the shared empty array.
package z0;

public final class g0_2 {
    private g0_2() {
    }

    public static final Object[] a = new Object[0];
}
