// Stand-in for Compose foundation's Column (its default modifier and measure policy) under the renamed name
// layout.ColumnLayout.
package layout

import runtime.UiComposer

object ColumnLayout {
    @JvmStatic
    fun defaultModifier(): LayoutModifier = LayoutModifier()

    @JvmStatic
    fun measurePolicy(composer: UiComposer): Any = "column"
}
