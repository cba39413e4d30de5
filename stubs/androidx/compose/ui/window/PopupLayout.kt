// Stand-in for Compose UI's PopupLayout (Compose is not served here): the popup's content a composer runs.
package androidx.compose.ui.window

import runtime.UiComposer

class PopupLayout(private val content: (UiComposer, Int) -> Unit) {
    fun a(composer: UiComposer, changed: Int) = content(composer, changed)
}
