// Stand-in for Compose's CompositionLocalConsumerModifierNode update under the renamed name node.NodeUpdates: tells an attached entry that the locals it reads changed.
package node;

import modifier.ModifierEntry;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void dispatch(ModifierEntry entry) {
        entry.pendingUpdate = false;
        entry.onLocalsChanged();
    }
}
