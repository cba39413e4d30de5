// Stand-in for Compose UI's NodeChain under the renamed name engine.ModifierChain: head and tail of the modifier nodes; syncNodes recomputes the kinds present, hasKind asks for one.
package engine;

import modifiers.ElementState;

public final class ModifierChain {
    public ElementState head;
    public ElementState tail;
    private int aggregateKinds;

    public void syncNodes() {
        int kinds = 0;
        for (ElementState node = head; node != null; node = node.child) {
            kinds |= node.kindSet;
        }
        aggregateKinds = kinds;
    }

    public boolean hasKind(int kind) {
        return (aggregateKinds & kind) != 0;
    }
}
