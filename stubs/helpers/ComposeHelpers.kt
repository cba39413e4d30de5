// Stand-in for Compose's small helpers (materializeModifier, listOf) under the renamed name helpers.ComposeHelpers.
package helpers

import runtime.UiComposer

object ComposeHelpers {
    @JvmStatic
    fun materialize(composer: UiComposer, modifier: Any?): Any? = modifier

    @JvmStatic
    fun listOfAll(items: Array<Any?>): List<Any?> = items.toList()

    @JvmStatic
    fun listOfOne(item: Any?): List<Any?> = listOf(item)
}
