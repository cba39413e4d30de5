// Stand-in for CameraX's surface-output event under its renamed name d0.i_2: the output it is about.
package d0;

public class i_2 {
    public final Object a;

    public i_2(Object output) {
        this.a = output;
    }
}
