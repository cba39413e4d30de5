// Stand-in for Compose's runtime Composer under the renamed name runtime.UiComposer (Compose does not run here):
// keeps the group depth, the node stack that createNode/useNode open, and the texts that are emitted.
package runtime

class UiComposer {
    @JvmField var inserting: Boolean = true
    @JvmField var compoundKeyHash: Long = 0L
    @JvmField val nodes = ArrayList<MutableMap<Any?, Any?>>()
    @JvmField val texts = ArrayList<String>()
    private var depth = 0

    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = parametersChanged != 0 || flags

    fun currentLocalMap(): Any? = null

    fun startReusableNode() { depth++ }

    fun createNode(factory: () -> MutableMap<Any?, Any?>) { nodes.add(factory()) }

    fun useNode() { if (nodes.isEmpty()) nodes.add(HashMap()) }

    fun startReplaceGroup(key: Int) { depth++; compoundKeyHash = compoundKeyHash * 31 + key }

    fun endGroup(node: Boolean) { depth-- }

    fun skipToGroupEnd() {}
}
