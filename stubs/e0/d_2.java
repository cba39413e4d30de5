// Stand-in for CameraX's capture-pipeline surface-closed callback under the renamed name e0.d_2: when run, tells the request (kind 0, or nobody for kind 1) that the surface is closed.
package e0;

public class d_2 implements Runnable {
    private final d0.e1_2 request;
    private final int kind;

    public d_2(d0.e1_2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && request != null) {
            request.onSurfaceClosed();
        }
    }
}
