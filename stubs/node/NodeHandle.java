// Stand-in for Compose's ComposeUiNode under the renamed name node.NodeHandle: the node an emitted layout's setters act on.
package node;

public interface NodeHandle {
}
