// Stand-in for CameraX's view-side holder under its renamed name q.j_2: b what it holds (a bitmap consumer or a preview view).
package q;

public class j_2 {
    public final Object b;

    public j_2(Object held) {
        this.b = held;
    }
}
