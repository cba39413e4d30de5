// Stand-in for CameraX's SurfaceOutput under its renamed name app.export.y1_2: b closes it.
package app.export;

public class y1_2 {
    public boolean closed;

    public void b() {
        closed = true;
    }
}
