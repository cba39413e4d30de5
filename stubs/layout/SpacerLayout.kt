// Stand-in for Compose foundation's Spacer under the renamed name layout.SpacerLayout: emits a node with the modifier.
package layout

import modifier.UiModifier
import runtime.UiComposer

object SpacerLayout {
    @JvmStatic
    fun spacer(modifier: UiModifier, composer: UiComposer, changed: Int) {
        composer.nodes.add(hashMapOf("modifier" to modifier))
    }
}
