// Stand-in for a composable content holder under the renamed name content.ContentHolder: render runs its content.
package content

import runtime.UiComposer

class ContentHolder(private val content: (UiComposer, Int) -> Unit) {
    fun render(composer: UiComposer, changed: Int) = content(composer, changed)
}
