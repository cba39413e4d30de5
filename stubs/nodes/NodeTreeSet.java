// Stand-in for Compose UI's DepthSortedSet storage under the renamed name nodes.NodeTreeSet: a sorted set of nodes.
package nodes;

import java.util.Comparator;
import java.util.TreeSet;

import layout.NodeSet;

public class NodeTreeSet extends TreeSet<TreeNode> implements NodeSet {
    public NodeTreeSet(Comparator<TreeNode> comparator) {
        super(comparator);
    }
}
