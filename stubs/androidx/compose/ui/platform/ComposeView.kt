// Stand-in for Compose UI's ComposeView (Compose is not served here): a view whose content a composer runs.
package androidx.compose.ui.platform

import android.content.Context
import runtime.UiComposer

class ComposeView(context: Context) : AbstractComposeView(context) {
    override fun a(composer: UiComposer, changed: Int) {}
}
