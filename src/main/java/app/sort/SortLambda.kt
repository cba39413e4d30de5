// Comparators of the search results, chosen by kind.
package app.sort

import io.legado.app.data.entities.SearchBook

/**
 * [kind] 24: search results by their source's order (originOrder), then by name; other kinds are
 * not defined.
 */
class SortLambda(private val kind: Int) : Comparator<SearchBook> {
    override fun compare(a: SearchBook, b: SearchBook): Int {
        require(kind == 24) { "SortLambda kind $kind" }
        val byOrder = a.originOrder.compareTo(b.originOrder)
        return if (byOrder != 0) byOrder else a.name.compareTo(b.name)
    }
}
