// Stand-in for Compose's CompositionLocalConsumerModifierNode under the renamed name node.Delegatable: an entry that reads composition locals.
package node;

public interface Delegatable {
}
