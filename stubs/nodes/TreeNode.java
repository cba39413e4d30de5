// Stand-in for Compose UI's LayoutNode as the depth-sorted node sets see it, under the renamed name nodes.TreeNode:
// a node is attached while it has an owner, and depth is its distance from the root.
package nodes;

public abstract class TreeNode {
    public Object owner;
    public int depth;

    public boolean isAttached() {
        return owner != null;
    }
}
