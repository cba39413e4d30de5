package chapter

import io.legado.app.data.entities.BookChapter
import kotlin.math.abs

/** Finds the current chapter in a new chapter list. */
object ChapterHelper {
    /**
     * The index in [chapters] of the chapter at [durIndex] of a list of [oldCount] chapters: the same index when the
     * counts agree, else the same share of the list; a chapter titled [title] goes first, the one nearest that
     * place; at least [start], at most the last index.
     */
    @JvmStatic
    fun findIndex(durIndex: Int, oldCount: Int, start: Int, chapters: List<*>, title: String? = null): Int {
        if (chapters.isEmpty()) return 0
        val index = if (oldCount <= 0 || oldCount == chapters.size) durIndex
        else (durIndex.toLong() * chapters.size / oldCount).toInt()
        val named = chapters.indices.filter { title != null && (chapters[it] as? BookChapter)?.title == title }
        return (named.minByOrNull { abs(it - index) } ?: index).coerceIn(start.coerceAtMost(chapters.size - 1), chapters.size - 1)
    }
}
