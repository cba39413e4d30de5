// Stand-in for a link node of an unidentified library graph under the renamed name nodes.NodeLink: the id it links to and its owner (null until adopted).
package nodes;

public final class NodeLink implements Node {
    public final String id;
    public final NodeOwner owner;

    public NodeLink(String id, NodeOwner owner) {
        this.id = id;
        this.owner = owner;
    }
}
