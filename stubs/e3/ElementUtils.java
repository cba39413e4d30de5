// Stand-in for Compose's DelegatableNode helper pop (NodeKind.kt) under the renamed name e3.ElementUtils: takes the last entry off a stack, or null when there is none.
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
}
