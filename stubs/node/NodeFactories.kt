// Stand-in for Compose UI's node constructor (ComposeUiNode.Constructor) under the renamed name node.NodeFactories:
// a node is a map of the values its setters set.
package node

object NodeFactories {
    @JvmField val layoutNode: () -> MutableMap<Any?, Any?> = { HashMap() }
}
