// Stand-in for Compose's LayoutCoordinates under the renamed name e3.CronetConfig: a node's place on screen; as a node state (e3.NodeState), its lookahead state.
package e3;

public class CronetConfig extends NodeState {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public NodeState lookaheadState;

    public NodeState getLookaheadState() {
        return lookaheadState;
    }
}
