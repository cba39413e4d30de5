package app.readview.highlight

import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextPos
import java.text.BreakIterator

/**
 * Starts a selection at a pressed character: the selection grows to the word around it on its line (the word
 * BreakIterator of [LazyValues] 5), and the reading screen is told.
 */
class SelectionStartAction(private val view: ContentTextView) : (TextPos) -> Unit {
    override fun invoke(pos: TextPos) {
        val line = view.textPage?.getLine(pos.lineIndex) ?: return
        val text = line.text
        var start = pos.columnIndex
        var end = pos.columnIndex
        if (text.isNotEmpty()) {
            val iterator = LazyValues(5).invoke() as BreakIterator
            iterator.setText(text)
            val index = pos.columnIndex.coerceIn(0, text.length - 1)
            val wordEnd = iterator.following(index)
            val wordStart = iterator.previous()
            if (wordStart != BreakIterator.DONE && wordEnd != BreakIterator.DONE && text.substring(wordStart, wordEnd).isNotBlank()) {
                start = wordStart
                end = wordEnd - 1
            }
        }
        view.setSelectStart(pos.relativePagePos, pos.lineIndex, start)
        view.setSelectEnd(pos.relativePagePos, pos.lineIndex, end)
        view.callBack?.onTextSelected()
    }
}
