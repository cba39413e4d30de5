// Stand-in for Compose UI's LayoutNode under the renamed name layout.LayoutNode: parentNode is its lookahead root
// (null when the node is not in a lookahead scope).
package layout;

import nodes.TreeNode;

public abstract class LayoutNode extends TreeNode {
    public LayoutNode parentNode;
}
