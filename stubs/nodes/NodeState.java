// Stand-in for a node entry of an unidentified library graph under the renamed name nodes.NodeState: the node, its depth and
// two more values; copy is the data-class copy where bit i of mask keeps this entry's value i.
package nodes;

public final class NodeState {
    public final Object node;
    public final int depth;
    public final Object parent;
    public final Object data;

    public NodeState(Object node, int depth, Object parent, Object data) {
        this.node = node;
        this.depth = depth;
        this.parent = parent;
        this.data = data;
    }

    public static NodeState copy(NodeState state, Object node, int depth, int mask) {
        return new NodeState((mask & 1) != 0 ? state.node : node, (mask & 2) != 0 ? state.depth : depth,
                state.parent, state.data);
    }
}
