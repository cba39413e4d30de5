// Stand-in for CameraX's surface processor node under its renamed name t0.s_2: h the pending request, g its output, l the open surface output.
package t0;

public class s_2 {
    public app.delegate.l1_2 h;
    public Object g;
    public app.export.y1_2 l;
}
