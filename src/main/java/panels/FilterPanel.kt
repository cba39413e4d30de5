package panels

/**
 * A list whose search box filters it: [applyFilter] shows the entries matching the text (all of
 * them for null or empty text).
 */
interface FilterPanel {
    fun applyFilter(text: String?)
}
