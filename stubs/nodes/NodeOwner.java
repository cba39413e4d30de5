// Stand-in for the owner of nodes of an unidentified library graph under the renamed name nodes.NodeOwner.
package nodes;

public class NodeOwner {
}
