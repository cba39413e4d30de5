// Stand-in for Compose UI's DepthSortedSet as read under the renamed name layout.NodeSet: isEmpty.
package layout;

public interface NodeSet {
    boolean isEmpty();
}
