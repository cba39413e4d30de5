// Stand-in for Compose's layout-node owner (LayoutNodeLayoutDelegate with its Owner) under the renamed name e3.Owner: the
// root node, its coordinator, the pending count and the placement scope. The stand-in has no measure pass of its own: a
// flush clears the pending count.
package e3;

import c3.PlacementScope;

public final class Owner {
    public int pending;
    public LayoutNode root;
    public boolean forceLookahead;
    public final NodeCoordinator coordinator = new NodeCoordinator();
    public final PlacementScope placementScope = new PlacementScope();

    public NodeCoordinator getCoordinator() {
        return coordinator;
    }

    public PlacementScope getPlacementScope() {
        return placementScope;
    }

    public void flush() {
        pending = 0;
    }
}
