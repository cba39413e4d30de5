package searchui

/**
 * A list of book sources that its search box filters: [searchKey] is the text typed, and
 * [refresh] reloads the list for it.
 */
interface SourcePicker {
    var searchKey: String?

    fun refresh()
}
