// Stand-in for Compose's NodeChain under the renamed name node.EntryChain: the modifier entries of a node, from head along child links.
package node;

import modifier.ModifierEntry;

public class EntryChain {
    public ModifierEntry head;
}
