// Stand-in for a node of an unidentified library graph under the renamed name nodes.Node.
package nodes;

public interface Node {
}
