// Stand-in for Compose's DelegatingNode under the renamed name node.DelegatingEntry: an entry whose work is done by a chain of delegates.
package node;

import modifier.ModifierEntry;

public class DelegatingEntry extends ModifierEntry {
    public ModifierEntry delegate;
}
