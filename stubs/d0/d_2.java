// Stand-in for CameraX's CameraState under its renamed name d0.d_2: a state type (0 pending open, 1 opening, 2 open, 3 closing, 4 closed, 5 the initial state before the camera is known) and its error, or null.
package d0;

public class d_2 {
    public final int type;
    public final Object error;

    public d_2(int type, Object error) {
        this.type = type;
        this.error = error;
    }
}
