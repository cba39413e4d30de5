// Stand-in for the composable that draws a summary line under the renamed name summary.SummaryText: the composer
// records the text.
package summary

import runtime.UiComposer

object SummaryText {
    @JvmStatic
    fun render(summary: String, extra: Any?, composer: UiComposer, changed: Int) {
        composer.texts.add(summary)
    }
}
