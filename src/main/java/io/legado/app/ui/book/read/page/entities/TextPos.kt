package io.legado.app.ui.book.read.page.entities

/**
 * A place in the shown pages: the page relative to the current one (0 current, 1 next), the line on it and the
 * column on the line.
 */
data class TextPos(
    var relativePagePos: Int,
    var lineIndex: Int,
    var columnIndex: Int
) {
    /** Negative when this comes before [pos], 0 when both are the same place, positive after. */
    fun compare(pos: TextPos): Int = when {
        relativePagePos != pos.relativePagePos -> relativePagePos - pos.relativePagePos
        lineIndex != pos.lineIndex -> lineIndex - pos.lineIndex
        else -> columnIndex - pos.columnIndex
    }

    fun upData(pos: TextPos) {
        relativePagePos = pos.relativePagePos
        lineIndex = pos.lineIndex
        columnIndex = pos.columnIndex
    }

    fun reset() {
        relativePagePos = 0
        lineIndex = -1
        columnIndex = -1
    }

    fun isSelected(): Boolean = lineIndex >= 0 && columnIndex >= 0
}
