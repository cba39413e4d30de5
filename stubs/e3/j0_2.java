// Stand-in for Compose UI's LayoutNode under its renamed name e3.j0_2: m the per-node registry of saved entries (made on first use);
// C invalidates the node's layer so it is drawn again.
package e3;

public class j0_2 {
    public z0.b0_2 m;
    public int layerInvalidations;

    public void C() {
        layerInvalidations++;
    }
}
