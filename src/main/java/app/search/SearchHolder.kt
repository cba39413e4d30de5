// A running search's results: those already shown (previousBooks) and those found since (newBooks).
package app.search

import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.flow.MutableStateFlow

class SearchHolder {
    val previousBooks: MutableStateFlow<List<SearchBook>> = MutableStateFlow(emptyList())
    val newBooks: MutableList<SearchBook> = ArrayList()
}
