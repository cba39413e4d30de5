package io.legado.app.data.entities

/**
 * A highlighted passage with an optional note, row of the `highlights` table, keyed by its
 * creation [time]. The passage runs from [chapterPos] to [chapterPosEnd] in the chapter.
 */
data class BookHighlight(
    var time: Long = System.currentTimeMillis(),
    var bookName: String = "",
    var bookAuthor: String = "",
    var chapterIndex: Int = 0,
    var chapterPos: Int = 0,
    var chapterPosEnd: Int = 0,
    var chapterName: String = "",
    var bookText: String = "",
    var style: String = "",
    var note: String = "",
) {
    /** The stored [style] text as a HighlightStyle (the default one when blank or unreadable). */
    fun styleObj(): io.legado.app.help.HighlightStyle = HighlightRule(style = style).styleObj()

    /** Stores [value] as the [style] text. */
    fun applyStyle(value: io.legado.app.help.HighlightStyle) {
        style = com.google.gson.Gson().toJson(value)
    }
}
