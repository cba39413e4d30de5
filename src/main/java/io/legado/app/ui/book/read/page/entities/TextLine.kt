package io.legado.app.ui.book.read.page.entities

/** One laid-out line of a reader page. */
class TextLine {
    companion object {
        /** A line with nothing on it, for columns not yet placed on a line. */
        @JvmStatic
        fun createEmpty(): TextLine = TextLine()
    }
}
