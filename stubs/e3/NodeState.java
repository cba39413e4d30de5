// Stand-in for Compose's lookahead state of a node under the renamed name e3.NodeState: whether it is looking ahead, and the
// placement scope it places its children in.
package e3;

import c3.PlacementScope;

public class NodeState {
    public boolean lookingAhead;
    public PlacementScope placement;
}
