// Stand-in for Compose's runtime helpers (Updater.set, the node sync, updateChangedFlags) under the renamed name
// runtime.ComposerOps: set hands the value to the setter with the composer's current node.
package runtime

object ComposerOps {
    @JvmStatic
    fun set(value: Any?, composer: UiComposer, setter: (MutableMap<Any?, Any?>, Any?) -> Unit) {
        composer.nodes.lastOrNull()?.let { setter(it, value) }
    }

    @JvmStatic
    fun sync(composer: UiComposer) {}

    @JvmStatic
    fun changedFlags(flags: Int): Int = flags
}
