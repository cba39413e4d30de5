// Stand-in for Compose's LayoutCoordinates under the renamed name e3.CronetConfig: a node's place on screen.
package e3;

public class CronetConfig {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
