// Stand-in for a Compose UI composition local under its renamed name c3.x_2: a its key.
package c3;

public final class x_2 {
    private x_2() {
    }

    public static final Object a = new Object();
}
