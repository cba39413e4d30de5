// Stand-in for Compose UI's DepthSortedSet comparator under the renamed name nodes.DepthComparator: shallower nodes
// first, equal depths ordered by identity hash so distinct nodes never compare equal.
package nodes;

import java.util.Comparator;

public final class DepthComparator implements Comparator<TreeNode> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    private DepthComparator() {
    }

    @Override
    public int compare(TreeNode a, TreeNode b) {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
