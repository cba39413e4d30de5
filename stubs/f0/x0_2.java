// Stand-in for the result of a CameraX one-shot request under its renamed name f0.x0_2: a the value.
package f0;

public class x0_2 {
    public final Object a;

    public x0_2(Object value) {
        this.a = value;
    }
}
