package io.legado.app.ui.book.read.page.entities

/**
 * One page of a laid-out chapter: its [index] in the chapter, its lines, the chapter's title and index, and the
 * number of pages of the chapter. [text] is the page's text; [chapterPosition] the chapter offset of its start.
 */
class TextPage(
    var index: Int = 0,
    var text: String = "",
    var title: String = "",
    val lines: ArrayList<TextLine> = ArrayList(),
    var chapterIndex: Int = 0,
    var chapterSize: Int = 0,
    var pageSize: Int = 0,
) {
    var height = 0f

    val lineSize: Int get() = lines.size

    val chapterPosition: Int get() = lines.firstOrNull()?.chapterPosition ?: 0

    fun getLine(index: Int): TextLine = lines.getOrElse(index) { TextLine.emptyTextLine }

    /** "index+1/pageSize", as the footer shows it. */
    val readProgress: String get() = "${index + 1}/$pageSize"
}
