// Stand-in for Compose's DelegatableNode helper pop (NodeKind.kt) under the renamed name e3.ElementUtils: takes the last entry off a stack, or null when there is none; whether a node has a lookahead scope, and a node's owner.
package e3;

import collection.NodeList2;
import modifier.ModifierEntry;

public final class ElementUtils {
    private ElementUtils() {
    }

    public static ModifierEntry pop(NodeList2 list) {
        if (list == null || list.size == 0) {
            return null;
        }
        ModifierEntry last = list.content[--list.size];
        list.content[list.size] = null;
        return last;
    }

    public static boolean usesLookahead(LayoutNode node) {
        return node.lookaheadScope != null;
    }

    public static Owner getOwner(LayoutNode node) {
        return node.owner;
    }
}
