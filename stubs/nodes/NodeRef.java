// Stand-in for a reference node of an unidentified library graph under the renamed name nodes.NodeRef: the id it refers to and its owner (null until adopted).
package nodes;

public final class NodeRef implements Node {
    public final String id;
    public final NodeOwner owner;

    public NodeRef(String id, NodeOwner owner) {
        this.id = id;
        this.owner = owner;
    }
}
