// Stand-in for Compose UI's empty Modifier (the Modifier companion) under the renamed name layout.LayoutModifier.
package layout

import modifier.ModifierElement
import modifier.UiModifier

class LayoutModifier : UiModifier {
    override val elements: List<ModifierElement> = emptyList()
}
