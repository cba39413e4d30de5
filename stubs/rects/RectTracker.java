// Stand-in for Compose UI's RectManager under the renamed name rects.RectTracker: the layout nodes whose bounds are tracked, by id.
package rects;

import java.util.HashMap;

import engine.LayoutTreeNode;

public final class RectTracker {
    private final HashMap<Integer, LayoutTreeNode> nodes = new HashMap<>();

    public void add(LayoutTreeNode node) {
        nodes.put(node.id, node);
    }

    public void remove(LayoutTreeNode node) {
        nodes.remove(node.id);
    }

    public boolean contains(int id) {
        return nodes.containsKey(id);
    }
}
