// Stand-in for Compose's Modifier.Node under the renamed name modifier.ModifierEntry: one entry of a node's modifier chain, with the kinds it and its successors implement.
package modifier;

public class ModifierEntry {
    /** The entry that does the work (itself, unless delegated). */
    public ModifierEntry node = this;
    public ModifierEntry child;
    public int kinds;
    public int childKinds;
    public boolean attached;
    /** Set when a composition-local change reached the entry while detached. */
    public boolean pendingUpdate;

    /** Called when the node's layout direction changed. */
    public void onDirectionChanged() {
    }

    /** Called when the composition locals the entry reads changed. */
    public void onLocalsChanged() {
    }
}
