// Stand-in for CameraX's capture request under the renamed name d0.e1_2: counts the surfaces closed under it.
package d0;

public class e1_2 {
    public int closedSurfaces;

    public synchronized void onSurfaceClosed() {
        closedSurfaces++;
    }

    /** Marks one surface under the request closed (k in the minified code). */
    public void k() {
        onSurfaceClosed();
    }
}
