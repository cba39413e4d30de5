package chapter

/** Finds the current chapter in a new chapter list. */
object ChapterHelper {
    /**
     * The index in [chapters] of the chapter at [durIndex] of a list of [oldCount] chapters: the same index when the
     * counts agree, else the same share of the list; at least [start], at most the last index.
     */
    @JvmStatic
    fun findIndex(durIndex: Int, oldCount: Int, start: Int, chapters: List<*>): Int {
        if (chapters.isEmpty()) return 0
        val index = if (oldCount <= 0 || oldCount == chapters.size) durIndex
        else (durIndex.toLong() * chapters.size / oldCount).toInt()
        return index.coerceIn(start.coerceAtMost(chapters.size - 1), chapters.size - 1)
    }
}
