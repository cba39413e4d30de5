// Stand-in for Compose Material's Text under the renamed name text.TextComposables: the composer records the text.
package text

import runtime.UiComposer

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: UiComposer, changed: Int, defaults: Int
    ) {
        composer.texts.add(text)
    }
}
